/*
 * Base of App that owns the singleton dependency component and injects App's fields at startup,
 * before the body of App.onCreate continues.
 */
package com.wz.studio;

import android.app.Application;

import com.wz.studio.di.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier builds SingletonCImpl with an AppModule and this application as its context.
     * ApplicationComponentManager calls it on the first generatedComponent() request and returns
     * the same component afterwards.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(new AppModule(), new ApplicationContextModule(Hilt_App.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate call from injecting App a second time.
        if (!injected) {
            injected = true;
            ((App_HiltComponents.SingletonC) generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
