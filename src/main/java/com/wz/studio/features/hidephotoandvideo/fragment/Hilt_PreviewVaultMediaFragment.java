/*
 * Gives PreviewVaultMediaFragment its Hilt wiring. Attaching builds a context wrapper over the
 * host context and injects the fragment once, using the component from a lazily created
 * FragmentComponentManager. The injected flag is shared by both onAttach overloads, so injection
 * happens only in the first. getContext hands out the wrapper, inflation uses a fragment-tied
 * context, and ViewModels come through a Hilt-wrapped factory.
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

public abstract class Hilt_PreviewVaultMediaFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Created on the first generatedComponent call, with a second null check under
   * componentManagerLock so that concurrent first callers still create only one. volatile
   * publishes it to readers outside the lock.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Set once by initContextWrapper and kept for the fragment's lifetime, because no code here
   * resets it.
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
    // Hands the default factory from super to Hilt's helper as the delegate, and returns Hilt's
    // wrapping factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity than the one the stored wrapper was built for.
    // With no wrapper stored, the check is satisfied.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((PreviewVaultMediaFragment_GeneratedInjector) generatedComponent()).injectPreviewVaultMediaFragment((PreviewVaultMediaFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this cloned inflater get a context wrapped for this fragment, built
    // from the original inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      // Uses super.getContext, because the overridden getContext calls this method and would loop
      // while contextWrapper is still null.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Assigned with the wrapper, so disableGetContextFix is true only when a wrapper exists.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    // Injection runs here only if the Activity overload has not already set the shared flag.
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((PreviewVaultMediaFragment_GeneratedInjector) generatedComponent()).injectPreviewVaultMediaFragment((PreviewVaultMediaFragment) this);
    }
  }
  
  @Override
  public final Context getContext()
  {
    // Detached with disableGetContextFix false, this returns null. With the flag true, it returns the
    // wrapper from the earlier attach. Either way, initContextWrapper below never builds a wrapper
    // around a null context.
    if (super.getContext() == null)
    {
      if (!disableGetContextFix) {
        return null;
      }
    }
    initContextWrapper();
    return contextWrapper;
  }
}
