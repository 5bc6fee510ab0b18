/*
 * Abstract base activity that gives CreateNewKeyActivity Dagger Hilt member injection on top of
 * BaseActivity. The constructor registers a listener that injects once the context is available.
 * The component comes from an ActivityComponentManager that is created lazily and shared. The
 * manager's saved-state handle holders are initialised in onCreate for a Hilt application and
 * cleared in onDestroy. The default ViewModel factory is wrapped so ViewModels are created through
 * the activity's component.
 */
package com.wz.studio.features.createpattern;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CreateNewKeyActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked null test in getComponentManager never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with the inject listener, which sets it before injecting so a repeated callback does
     * nothing.
     */
    public boolean injected = false;
    public Hilt_CreateNewKeyActivity() {
        // Injection runs once the activity's context becomes available
        addOnContextAvailableListener(
                new Hilt_CreateNewKeyActivityInjectListener((CreateNewKeyActivity) (this)));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a Hilt application.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
