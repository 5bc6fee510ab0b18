package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockActivity$1 implements OnContextAvailableListener {
    public final Hilt_LockActivity activity;

    public Hilt_LockActivity$1(Hilt_LockActivity hilt_LockActivity) {
        this.activity = hilt_LockActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Delegates to inject(), whose injected flag ignores every call after the first.
        this.activity.inject();
    }
}
