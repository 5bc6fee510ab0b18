/*
 * Abstract base dialog that adds Hilt member injection to CommonDialogFingerprintPermission on top
 * of CoreDialogFragment. Both onAttach overloads wrap the context and then inject through a lazily
 * created FragmentComponentManager. Because they share the injected flag, only the first attach
 * injects. getContext and onGetLayoutInflater hand back contexts tied to this dialog's component,
 * and the ViewModel factory is wrapped to create ViewModels through it. The Activity overload
 * stops the dialog from being attached to a second, different activity.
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

public abstract class Hilt_CommonDialogFingerprintPermission<T extends ViewBinding> extends CoreDialogFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Wraps the context from the first attach. getContext returns it, and the Activity overload
     * checks its activity on reattach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, a detached dialog's getContext still returns the wrapper rather than null.
     */
    public boolean disableGetContextFix;

    /**
     * Only the first call builds the wrapper. Later calls reuse it even if super.getContext() has
     * changed, and disableGetContextFix keeps its first value.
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
            ((CommonDialogFingerprintPermission_GeneratedInjector) generatedComponent()).injectCommonDialogFingerprintPermission((CommonDialogFingerprintPermission) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists. A later attach passes only if it is
        // for the same activity the wrapper came from.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CommonDialogFingerprintPermission_GeneratedInjector) generatedComponent()).injectCommonDialogFingerprintPermission((CommonDialogFingerprintPermission) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix flag is set
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper when getContext is called from inside super.onAttach, before onAttach
        // reaches its own initContextWrapper.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created per call, binding the cloned inflater to this dialog so
        // inflated views reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The double-checked null test on the volatile field lets concurrent callers end up with
        // one shared manager.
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
        // The inherited factory stays the delegate for ViewModels that the component does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
