/*
 * Adds Hilt injection to VaultPictureFragment over BaseVaultMediaFragment. generatedComponent
 * builds the fragment component manager once, guarded by a lock. Each onAttach overload first
 * creates the context wrapper and then injects, with the injected flag allowing a single injection
 * per instance. getContext and onGetLayoutInflater give out contexts wrapped with this fragment,
 * and the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.wz.studio.features.hidephotoandvideo.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.wz.studio.features.hidephotoandvideo.base.BaseVaultMediaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VaultPictureFragment extends BaseVaultMediaFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the check in generatedComponent made outside the lock sees a manager fully built
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean injected = false;
  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new FragmentComponentManager(this);
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment is attached again to an activity other than the one its wrapper
    // already holds.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Both onAttach overloads call this after initContextWrapper; setting the flag before injecting
   * makes later attaches skip it.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      ((VaultPictureFragment_GeneratedInjector) generatedComponent()).injectVaultPictureFragment((VaultPictureFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Made from the first attach's context only; later calls keep the wrapper and the flag read
    // here.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null when detached and no wrapper exists. If the flag read at wrapper creation is set, the
    // existing wrapper comes back even while detached.
    if (super.getContext() == null && !disableGetContextFix) return null;
    initContextWrapper();
    return contextWrapper;
  }
}
