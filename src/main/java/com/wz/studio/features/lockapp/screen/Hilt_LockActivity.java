/*
 * Injects the lock screen's dependencies through the component from the inherited
 * generatedComponent(), at most once per instance, because the injected flag turns later inject()
 * calls into no-ops.
 */
package com.wz.studio.features.lockapp.screen;

public abstract class Hilt_LockActivity extends BaseLockActivity {

    public boolean injected = false;

    public Hilt_LockActivity() {
        addOnContextAvailableListener(new Hilt_LockActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LockActivity_GeneratedInjector) generatedComponent()).injectLockActivity((LockActivity) this);
        }
    }
}
