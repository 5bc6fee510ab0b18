/*
 * Hands the context-available callback to the activity's inject(), leaving the repeat check to
 * that method's injected flag.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockDataActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockDataActivity activity;

    public Hilt_LockDataActivityInjectListener(Hilt_LockDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
