/*
 * Abstract base fragment that adds Hilt member injection to ChooseAppSecondFragment on top of
 * BaseFragment. Both onAttach overloads first wrap the fragment's context, then inject through a
 * lazily created FragmentComponentManager. They share the injected flag, so only the first attach
 * injects. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views resolve through this fragment's component, and the ViewModel factory is wrapped the same
 * way. The Activity overload rejects a later attach to a different activity.
 */
package com.wz.studio.features.choose_app_lock.fragment;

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

public abstract class Hilt_ChooseAppSecondFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Wraps the context from the first attach. getContext returns it, and the Activity overload of
     * onAttach compares against it on reattach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the first attached context. When true, getContext still returns the wrapper after
     * the fragment detaches.
     */
    public boolean disableGetContextFix;

    /**
     * The wrapper is built only once, from the context present at that moment. Later calls keep
     * it, and disableGetContextFix reflects only that first context.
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
            ((ChooseAppSecondFragment_GeneratedInjector) generatedComponent()).injectChooseAppSecondFragment((ChooseAppSecondFragment) (this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: the first attach to activity A builds the wrapper. A later attach to A passes,
        // while one to activity B fails checkState with an IllegalStateException.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ChooseAppSecondFragment_GeneratedInjector) generatedComponent()).injectChooseAppSecondFragment((ChooseAppSecondFragment) (this));
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix flag is set
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Covers a getContext call made inside super.onAttach, before onAttach's own
        // initContextWrapper. In that case the wrapper is built here.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context again with this fragment, so views inflated
        // through it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the one shared manager, so the lock is taken only while the field is
        // still null.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
