/*
 * Forwards the context-available callback to the lock activity's inject(), which holds the
 * once-only check, so the listener needs no flag of its own.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockActivity activity;

    public Hilt_LockActivityInjectListener(Hilt_LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
