/*
 * Relays the context-available callback to the uninstall lock activity's inject(), which decides
 * through its injected flag whether injection still needs to run.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockUninstallActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockUninstallActivity activity;

    public Hilt_LockUninstallActivityInjectListener(Hilt_LockUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
