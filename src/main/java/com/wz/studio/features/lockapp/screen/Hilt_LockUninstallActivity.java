/*
 * Injects the uninstall lock screen through the inherited generatedComponent(); once the injected
 * flag is set, later inject() calls return without doing anything.
 */
package com.wz.studio.features.lockapp.screen;

public abstract class Hilt_LockUninstallActivity extends BaseLockActivity {

    public boolean injected = false;

    public Hilt_LockUninstallActivity() {
        addOnContextAvailableListener(new Hilt_LockUninstallActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LockUninstallActivity_GeneratedInjector) generatedComponent()).injectLockUninstallActivity((LockUninstallActivity) this);
        }
    }
}
