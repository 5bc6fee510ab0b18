package com.wz.studio.features.hidephotoandvideo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for TrashFragment. It injects the fragment once on attach and exposes a context wrapper
 * bound to this fragment.
 */
public abstract class Hilt_TrashFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Volatile together with the lock, so exactly one manager is built and it is safely published.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean injected = false;
  
  public boolean usesContextFix;
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked lock: the common case reads without locking, and the first call creates the
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ViewComponentManager.FragmentContextWrapper localFragmentContextWrapper = contextWrapper;
    // A retained wrapper has to belong to the activity now attaching. A different activity fails
    // this check.
    Preconditions.checkState(localFragmentContextWrapper == null || FragmentComponentManager.findActivity(localFragmentContextWrapper) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Shared with the Context overload, so injection runs at most once.
    if (!injected)
    {
      injected = true;
      TrashFragment_GeneratedInjector localTrashFragment_GeneratedInjector = (TrashFragment_GeneratedInjector)generatedComponent();
      TrashFragment localTrashFragment = (TrashFragment)this;
      localTrashFragment_GeneratedInjector.injectTrashFragment();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this clone get the fragment wrapper as their context.
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }
  
  public final void initContextWrapper()
  {
    // Built on the first attach only. Later attaches keep the same wrapper.
    if (contextWrapper == null)
    {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored with the wrapper, so usesContextFix can be true only once a wrapper exists.
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // No host context means null, unless usesContextFix is set, in which case the stored wrapper
    // is returned. The initContextWrapper call below thus never wraps a null context.
    if (super.getContext() == null)
    {
      boolean bool = usesContextFix;
      if (!bool) {
        return null;
      }
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initContextWrapper();
    // Same guard as the Activity overload, so a second attach never injects again.
    if (!injected)
    {
      injected = true;
      TrashFragment_GeneratedInjector localTrashFragment_GeneratedInjector = (TrashFragment_GeneratedInjector)generatedComponent();
      TrashFragment localTrashFragment = (TrashFragment)this;
      localTrashFragment_GeneratedInjector.injectTrashFragment();
    }
  }
}
