/*
 * Abstract base dialog that adds Hilt member injection to BatteryPermissionDialog on top of
 * CoreDialogFragment. Both onAttach overloads wrap the context and then inject through a
 * FragmentComponentManager that is created lazily. The injected flag they share limits injection
 * to the first attach. getContext and onGetLayoutInflater return contexts tied to this dialog's
 * component, and the default ViewModel factory is wrapped to use it. A reattach to a different
 * activity is rejected by a state check.
 */
package com.wz.studio.features.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wzlibs.core.dialogs.CoreDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BatteryPermissionDialog<T extends ViewBinding> extends CoreDialogFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Built from the context of the first attach. getContext returns it, and the Activity overload
     * uses it to find the first activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;

    /**
     * Only the first call builds the wrapper. Its context, and the disableGetContextFix value, are fixed
     * from then on.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BatteryPermissionDialog_GeneratedInjector) generatedComponent()).injectBatteryPermissionDialog((BatteryPermissionDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is
        // the one now passed in.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BatteryPermissionDialog_GeneratedInjector) generatedComponent()).injectBatteryPermissionDialog((BatteryPermissionDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix flag is set
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper if getContext is called during super.onAttach, before onAttach
        // reaches its own initContextWrapper call.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call makes a new wrapper around the inflater, so inflated views can look up this
        // dialog's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and every later
        // call reuses the same one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate for ViewModels that the component does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
