/*
 * Gives ChooseAppFirstFragment its Hilt wiring. Whichever onAttach overload runs first builds a
 * context wrapper from the host context and injects the fragment through a lazily built
 * FragmentComponentManager, and the shared injected flag makes the other overload skip. getContext
 * and the cloned layout inflater expose fragment-tied wrappers, and the ViewModel factory is
 * routed through Hilt.
 */
package com.wz.studio.features.firstlock.fragment;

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

public abstract class Hilt_ChooseAppFirstFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Built once under componentManagerLock in generatedComponent. It is volatile so that the
   * unlocked first check sees a fully published reference.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Created on the first attach and kept afterwards, since nothing in this class sets it back to
   * null, so later attaches reuse it.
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
    // Fails when a kept wrapper belongs to a different activity than the one now attaching. The
    // first attach has no wrapper yet, so it always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      ((ChooseAppFirstFragment_GeneratedInjector)generatedComponent()).injectChooseAppFirstFragment((ChooseAppFirstFragment)this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated through it get
    // that context instead of the bare host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      // super.getContext is needed here: the overridden getContext would call back into this
      // method while the wrapper is still null.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with the wrapper, so disableGetContextFix can only be true once a wrapper exists.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // When detached, this returns null unless disableGetContextFix is set. If it is set, the wrapper
    // from the earlier attach is returned. The call below therefore never wraps a null context.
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
    // This does the same injection as the Activity overload, and because both share one flag, only
    // the first of the two to run injects.
    if (!injected)
    {
      injected = true;
      ((ChooseAppFirstFragment_GeneratedInjector)generatedComponent()).injectChooseAppFirstFragment((ChooseAppFirstFragment)this);
    }
  }
}
