/*
 * Runs member injection for a LockThemeActivity once its context is available. The activity's
 * generated component is cast to its injector interface, and the injected flag limits this to one
 * run.
 */
package com.wz.studio.features.themelock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockThemeActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockThemeActivity activity;

    public Hilt_LockThemeActivityInjectListener(LockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            this.activity.injected = true;
            ((LockThemeActivity_GeneratedInjector) this.activity.generatedComponent()).injectLockThemeActivity((LockThemeActivity) this.activity);
        }
    }
}
