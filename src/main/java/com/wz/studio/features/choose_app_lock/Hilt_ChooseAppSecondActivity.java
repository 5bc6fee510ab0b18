/*
 * Abstract base activity that adds Dagger Hilt member injection to ChooseAppSecondActivity on top
 * of BaseActivity. The constructor registers a listener, and when the context becomes available
 * that listener gets the component from the ActivityComponentManager and injects the activity. The
 * manager is created lazily and shared. The listener reads and sets the public injected flag, so
 * it injects only on its first run. onCreate and onDestroy set up and clear the manager's
 * saved-state handle holders, and the default ViewModel factory is wrapped so ViewModels are
 * created through the activity's component.
 */
package com.wz.studio.features.choose_app_lock;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ChooseAppSecondActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by getComponentManager. It is volatile so the unlocked first null check
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The inject listener sets this before it calls the injector, so a repeated context-available
     * callback does not inject again.
     */
    public boolean injected = false;
    public Hilt_ChooseAppSecondActivity() {
        // Injection runs once the activity's context becomes available
        addOnContextAvailableListener(
                new Hilt_ChooseAppSecondActivityInjectListener((ChooseAppSecondActivity) (this)));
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
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the holder drops the stored creation extras, so they do not outlive this
        // activity.
        getComponentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own factory is passed in as the delegate for ViewModels that the
        // component does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
