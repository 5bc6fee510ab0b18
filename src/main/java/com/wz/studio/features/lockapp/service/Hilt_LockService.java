/*
 * Gives LockService its Hilt component, built lazily under a lock, and injects the service's
 * fields once, when the service is created.
 */
package com.wz.studio.features.lockapp.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LockService extends Service implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager built by one thread is seen fully built by another thread's
     * unlocked first check.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Runs before Service.onCreate, so LockService, which calls this first, has sharedPref and
        // the repositories set before it reads them; the flag stops a second injection.
        if (!injected) {
            injected = true;
            ((LockService_GeneratedInjector) generatedComponent()).injectLockService((LockService) this);
        }
        super.onCreate();
    }
}
