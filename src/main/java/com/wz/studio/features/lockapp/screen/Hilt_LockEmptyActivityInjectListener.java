/*
 * On the first context-available callback, injects a LockEmptyActivity through its component,
 * using the activity's injected flag so that later callbacks skip injection.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LockEmptyActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_LockEmptyActivity activity;

    public Hilt_LockEmptyActivityInjectListener(LockEmptyActivity lockEmptyActivity) {
        this.activity = lockEmptyActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies only once
        if (!activity.injected) {
            // Setting the flag first keeps a repeated callback from injecting, even if this call
            // throws.
            activity.injected = true;
            ((LockEmptyActivity_GeneratedInjector) activity.generatedComponent()).injectLockEmptyActivity((LockEmptyActivity) activity);
        }
    }
}
