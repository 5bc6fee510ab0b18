/*
 * Passes the context-available callback straight to the activity's inject(), whose injected flag
 * guards against a second injection.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockSelfActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockSelfActivity activity;

    public Hilt_LockSelfActivityInjectListener(Hilt_LockSelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
