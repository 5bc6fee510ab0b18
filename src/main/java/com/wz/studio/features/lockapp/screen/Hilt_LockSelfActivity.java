/*
 * Injects the self-lock screen through the component from the inherited generatedComponent(), and
 * the injected flag turns repeat inject() calls into no-ops.
 */
package com.wz.studio.features.lockapp.screen;

public abstract class Hilt_LockSelfActivity extends BaseLockActivity {

    public boolean injected = false;

    public Hilt_LockSelfActivity() {
        addOnContextAvailableListener(new Hilt_LockSelfActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LockSelfActivity_GeneratedInjector) generatedComponent()).injectLockSelfActivity((LockSelfActivity) this);
        }
    }
}
