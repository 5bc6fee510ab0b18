/*
 * Gives DetailAlbumFragment its Hilt wiring. On attach it builds a context wrapper from the host
 * context and injects the fragment once through a FragmentComponentManager that is created on
 * first use. Both onAttach overloads share the injected flag, so only the first to run injects.
 * getContext returns the wrapper, the layout inflater is cloned with a fragment-tied context, and
 * the ViewModel factory goes through Hilt.
 */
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

public abstract class Hilt_DetailAlbumFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Lazily created in generatedComponent using double-checked locking on componentManagerLock.
   * volatile makes the reference written inside the lock visible to the unlocked check.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Built by initContextWrapper on the first attach or getContext call with a host context, and
   * never cleared here.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean injected = false;
  
  public boolean disableGetContextFix;
  
  @Override
  public final Object generatedComponent()
  {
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
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // Throws when the stored wrapper's activity is not the activity now attaching. On a first
    // attach the wrapper is null and the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((DetailAlbumFragment_GeneratedInjector) generatedComponent()).injectDetailAlbumFragment((DetailAlbumFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper built from the inflater and this fragment, so views
    // inflated through it see a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      // This reads super.getContext, because the overridden getContext would re-enter this method
      // before the wrapper is assigned.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set alongside the wrapper, so disableGetContextFix is true only if a wrapper already exists.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // With no host context, this returns null unless disableGetContextFix is set, in which case the
    // earlier wrapper is returned. Because of that, initContextWrapper below never wraps a null
    // context.
    if (super.getContext() == null)
    {
      if (!disableGetContextFix) {
        return null;
      }
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    initContextWrapper();
    // Injects only if the Activity overload has not already done so, since both test and set the
    // same flag.
    if (!injected)
    {
      injected = true;
      ((DetailAlbumFragment_GeneratedInjector) generatedComponent()).injectDetailAlbumFragment((DetailAlbumFragment) this);
    }
  }
}
