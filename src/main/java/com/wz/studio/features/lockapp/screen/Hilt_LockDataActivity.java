/*
 * Injects the lock data screen through the inherited generatedComponent(); the injected flag makes
 * any inject() call after the first do nothing.
 */
package com.wz.studio.features.lockapp.screen;

public abstract class Hilt_LockDataActivity extends BaseLockActivity {

    public boolean injected = false;

    public Hilt_LockDataActivity() {
        addOnContextAvailableListener(new Hilt_LockDataActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LockDataActivity_GeneratedInjector) generatedComponent()).injectLockDataActivity((LockDataActivity) this);
        }
    }
}
