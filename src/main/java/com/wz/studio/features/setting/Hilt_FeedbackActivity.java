/*
 * Hilt base layer under FeedbackActivity that adds dependency injection to BaseActivity. The
 * constructor registers a context-available listener. generatedComponent, onCreate and onDestroy
 * all go through one lazily created ActivityComponentManager. onCreate sets up that manager's
 * saved-state handle holders and onDestroy clears them, while the default ViewModel factory is
 * wrapped for Hilt.
 */
package com.wz.studio.features.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FeedbackActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a thread skipping the lock sees a fully built manager, not a half-published
     * reference.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Guards only the creation of activityComponentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The cast means only FeedbackActivity may extend this class; any other subclass throws
     * ClassCastException here.
     */
    public Hilt_FeedbackActivity() {
        // Injects the activity once a context becomes available.
        addOnContextAvailableListener(new Hilt_FeedbackActivityInjectListener((FeedbackActivity) this));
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
    public final void onDestroy() {
        super.onDestroy();
        // Creates the manager if none exists yet, as when onCreate skipped the holders for a
        // non-Hilt application.
        getActivityComponentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the fallback for ViewModels that Hilt does not
        // build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
