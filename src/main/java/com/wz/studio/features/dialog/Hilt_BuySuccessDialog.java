/*
 * Abstract base dialog that gives BuySuccessDialog Hilt member injection on top of
 * BaseDialogFragment. Each onAttach overload builds a context wrapper once and then injects
 * through a lazily created FragmentComponentManager. The shared injected flag keeps injection to
 * the first attach. getContext, onGetLayoutInflater and the default ViewModel factory all go
 * through this dialog's component. Attaching again to a different activity fails the state check
 * in the Activity overload.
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

public abstract class Hilt_BuySuccessDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Holds the wrapped context from the first attach. getContext returns it, and the Activity
     * overload compares its activity on reattach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even after detach.
     */
    public boolean disableGetContextFix;

    /**
     * The wrapper is created once, from the context present at first attach. disableGetContextFix is set
     * at the same moment and never recomputed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BuySuccessDialog_GeneratedInjector) generatedComponent()).injectBuySuccessDialog((BuySuccessDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: attach to activity A, then attach again to A and the check passes. Attach
        // instead to activity B and checkState throws an IllegalStateException.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BuySuccessDialog_GeneratedInjector) generatedComponent()).injectBuySuccessDialog((BuySuccessDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix flag is set
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached before onAttach's own initContextWrapper only if getContext is called inside
        // super.onAttach, and the wrapper is then built here.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a new wrapper bound to this dialog, so inflated views can
        // resolve its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Locking happens only until the manager exists. The volatile read makes the unlocked
        // check reliable.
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
        // Keeps the inherited factory as the fallback delegate for ViewModels that the component
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
