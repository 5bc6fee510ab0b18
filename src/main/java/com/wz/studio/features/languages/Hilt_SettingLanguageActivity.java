/*
 * Connects the settings language screen to Hilt. A listener added in the constructor injects the
 * activity when its context becomes available, and it gets the component from componentManager(),
 * which creates the manager lazily under componentManagerLock and then keeps it. After the
 * superclass onCreate, saved-state handle holders are set up, and onDestroy clears them once the
 * superclass has finished.
 */
package com.wz.studio.features.languages;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingLanguageActivity extends LanguageActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that passes the first null check without locking still sees a
     * completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public Hilt_SettingLanguageActivity() {
        // This cast only succeeds when the runtime instance is a SettingLanguageActivity;
        // otherwise construction fails with ClassCastException.
        addOnContextAvailableListener(new Hilt_SettingLanguageActivityInjectListener((SettingLanguageActivity) this));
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
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
