/*
 * Gives the lock empty screen, a BaseActivity parameterised by its view binding type, its Hilt
 * wiring. The constructor adds a listener that injects the activity when its context appears,
 * reaching the component through componentManager(), which builds the manager once under a lock
 * and returns the same instance afterwards. onCreate initialises saved-state handle holders after
 * the superclass, and onDestroy, left overridable, clears them.
 */
package com.wz.studio.features.lockapp.screen;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LockEmptyActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public Hilt_LockEmptyActivity() {
        // The cast requires a LockEmptyActivity at runtime; any other subclass throws
        // ClassCastException while being constructed.
        addOnContextAvailableListener(new Hilt_LockEmptyActivityInjectListener((LockEmptyActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a Hilt application.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs whether or not onCreate initialised the holders, because only onCreate checks
        // the application type.
        componentManager().clearSavedStateHandleHolders();
    }
}
