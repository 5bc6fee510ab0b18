/*
 * Gives TrashFragment its Hilt wiring. The first onAttach wraps the host context and injects the
 * fragment through a FragmentComponentManager that is built on demand, and the injected flag stops
 * the other overload from injecting again. getContext returns the stored wrapper, inflated views
 * get a fragment-tied context, and the ViewModel factory is routed through Hilt.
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

public abstract class Hilt_TrashFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Double-checked creation under componentManagerLock makes one instance even with concurrent
   * first calls. volatile makes the locked write visible to the unlocked read.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Assigned once by initContextWrapper and retained, because nothing here nulls it.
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
    // Hilt's factory wraps the one from super, which it receives as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // Fails if the kept wrapper's activity differs from the activity being attached. A first
    // attach has no wrapper, so it passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((TrashFragment_GeneratedInjector) generatedComponent()).injectTrashFragment((TrashFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-tied wrapper, so views it inflates carry this fragment's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      // super.getContext is required, because calling the overridden getContext would recurse
      // while the wrapper is still unset.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored with the wrapper, so disableGetContextFix can be true only once a wrapper exists.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // No host context means null, unless disableGetContextFix is set, in which case the stored wrapper
    // is returned. The initContextWrapper call below thus never wraps a null context.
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
    // Shares the injected flag with the Activity overload, so whichever runs first injects and the
    // other skips.
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((TrashFragment_GeneratedInjector) generatedComponent()).injectTrashFragment((TrashFragment) this);
    }
  }
}
