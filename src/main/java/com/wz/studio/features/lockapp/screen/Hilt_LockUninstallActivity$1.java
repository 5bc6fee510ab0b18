package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockUninstallActivity$1 implements OnContextAvailableListener {
    public final Hilt_LockUninstallActivity activity;

    public Hilt_LockUninstallActivity$1(Hilt_LockUninstallActivity hilt_LockUninstallActivity) {
        this.activity = hilt_LockUninstallActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Delegates to inject(); its injected flag makes every call after the first a no-op,
        // however often this fires.
        this.activity.inject();
    }
}
