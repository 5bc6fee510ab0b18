/*
 * Hooks the LoadingAdDialog fragment into Hilt injection. Each onAttach overload builds a
 * fragment-bound context wrapper, then, on the first attach only, injects this instance (cast to
 * LoadingAdDialog) through the component that generatedComponent creates lazily. getContext and
 * the layout inflater hand out contexts tied to this fragment, and the ViewModel factory wraps the
 * default one.
 */
package com.wz.studio.features.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoadingAdDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second onAttach, of either overload, skips injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock in case another thread created the manager first.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A first attach has no wrapper yet and always passes; a later attach must come from the same
    // activity the wrapper was built on, else checkState throws.
    boolean isValidContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(isValidContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LoadingAdDialog_GeneratedInjector) generatedComponent()).injectLoadingAdDialog((LoadingAdDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper linked to it, so they can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext, since this class's getContext calls back into this method.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once alongside the wrapper and not refreshed on later attaches.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LoadingAdDialog_GeneratedInjector) generatedComponent()).injectLoadingAdDialog((LoadingAdDialog) this);
    }
  }

  @Override
  public final Context getContext() {
    // Once detached this returns null, unless disableGetContextFix is set; then the earlier wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
