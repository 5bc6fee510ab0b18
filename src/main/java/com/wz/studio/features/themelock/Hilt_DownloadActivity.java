/*
 * Hilt base layer under DownloadActivity that adds dependency injection to BaseActivity. The
 * constructor registers the inject listener, which uses the injected flag and generatedComponent.
 * That method, onCreate and onDestroy share one lazily created ActivityComponentManager. onCreate
 * sets up its saved-state handle holders, onDestroy clears them, and the default ViewModel factory
 * is wrapped for Hilt.
 */
package com.wz.studio.features.themelock;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DownloadActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a thread skipping the lock sees a fully built manager, not a half-published
     * reference.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Read and set by the inject listener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * The cast means only DownloadActivity may extend this class; any other subclass throws
     * ClassCastException here.
     */
    public Hilt_DownloadActivity() {
        // Injects the activity once a context becomes available.
        addOnContextAvailableListener(new Hilt_DownloadActivityInjectListener((DownloadActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads which both saw null build only
                // one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a Hilt application.
        if (getApplication() instanceof GeneratedComponentManager) {
            getActivityComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Creates the manager if none exists yet, as when onCreate skipped the holders.
        getActivityComponentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
