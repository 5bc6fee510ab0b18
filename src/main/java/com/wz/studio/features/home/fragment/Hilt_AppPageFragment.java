/*
 * Connects AppPageFragment to Hilt. The first onAttach builds a context wrapper around this
 * fragment and injects the fragment through AppPageFragment_GeneratedInjector. The component
 * manager it uses is created on demand. getContext and onGetLayoutInflater hand out that wrapper,
 * so lookups and inflated views go through it. ViewModels come from Hilt's factory, laid over the
 * default factory.
 */
package com.wz.studio.features.home.fragment;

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

/** Hilt base of AppPageFragment. */
public abstract class Hilt_AppPageFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock and read without it. Being volatile lets the
     * double-checked read in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * AndroidX's onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
     * so both overrides run. This flag limits injection to the first of them.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Builds the wrapper only once, and later attaches keep it. That is why onAttach(Activity)
     * checks that the wrapper still belongs to the attaching activity.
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
            ((AppPageFragment_GeneratedInjector) generatedComponent()).injectAppPageFragment((AppPageFragment) (this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is the one attaching. Attaching to a second activity fails the check.
        boolean isSameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AppPageFragment_GeneratedInjector) generatedComponent()).injectAppPageFragment((AppPageFragment) (this));
        }
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, super.getContext() is null. This then returns null,
        // unless the fix is disabled, in which case the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapper as its context, so the views it inflates get this
        // fragment's wrapped context.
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
