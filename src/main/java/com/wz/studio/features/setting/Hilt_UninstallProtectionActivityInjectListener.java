/*
 * Runs member injection for an UninstallProtectionActivity once its context is available. The
 * activity's generated component is cast to its injector interface, and the activity's injected
 * flag limits this to one run.
 */
package com.wz.studio.features.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UninstallProtectionActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_UninstallProtectionActivity activity;

    public Hilt_UninstallProtectionActivityInjectListener(UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            this.activity.injected = true;
            ((UninstallProtectionActivity_GeneratedInjector) this.activity.generatedComponent()).injectUninstallProtectionActivity((UninstallProtectionActivity) this.activity);
        }
    }
}
