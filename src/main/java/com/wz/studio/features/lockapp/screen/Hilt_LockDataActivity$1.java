package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockDataActivity$1 implements OnContextAvailableListener {
    public final Hilt_LockDataActivity activity;

    public Hilt_LockDataActivity$1(Hilt_LockDataActivity hilt_LockDataActivity) {
        this.activity = hilt_LockDataActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Delegates to inject(); its injected flag makes every call after the first a no-op.
        this.activity.inject();
    }
}
