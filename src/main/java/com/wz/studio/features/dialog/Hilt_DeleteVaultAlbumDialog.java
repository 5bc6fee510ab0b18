/*
 * Abstract base dialog that adds Hilt member injection to DeleteVaultAlbumDialog on top of
 * BaseDialogFragment. Both onAttach overloads create a context wrapper once and then inject
 * through a FragmentComponentManager that is built on first use. The injected flag they share
 * ensures only the first attach injects. getContext and onGetLayoutInflater return contexts tied
 * to this dialog's component, and the default ViewModel factory goes through it too. The Activity
 * overload fails a reattach to a different activity.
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

/**
 * Base for DeleteVaultAlbumDialog on BaseDialogFragment. It has no injected members, so injection writes
 * nothing into this dialog.
 */
public abstract class Hilt_DeleteVaultAlbumDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * The wrapped context from the first attach. getContext returns it, and the Activity overload
     * reads its activity on reattach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;

    /**
     * The wrapper is built once, from the context seen on the first call. disableGetContextFix is recorded
     * at that moment and never updated.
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
            ((DeleteVaultAlbumDialog_GeneratedInjector) generatedComponent()).injectDeleteVaultAlbumDialog((DeleteVaultAlbumDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: after a first attach to activity A, reattaching to A passes, but attaching to
        // activity B makes checkState throw an IllegalStateException.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DeleteVaultAlbumDialog_GeneratedInjector) generatedComponent()).injectDeleteVaultAlbumDialog((DeleteVaultAlbumDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix flag is set
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Needed when getContext is called inside super.onAttach, before onAttach runs its own
        // initContextWrapper.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a new wrapper bound to this dialog, so inflated views can
        // find its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. Two threads calling generatedComponent() at once still
        // share one manager.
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
        // The framework's own factory is kept as the delegate for ViewModels that the component
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
