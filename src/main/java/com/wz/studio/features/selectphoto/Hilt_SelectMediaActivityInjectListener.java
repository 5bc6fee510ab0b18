/*
 * Runs SelectMediaActivity's member injection once its context becomes available, and
 * Hilt_SelectMediaActivity registers it in its constructor. The field is typed as the Hilt base
 * class so it can reach injected and generatedComponent.
 */
package com.wz.studio.features.selectphoto;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SelectMediaActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_SelectMediaActivity activity;

    public Hilt_SelectMediaActivityInjectListener(SelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once.
            this.activity.injected = true;
            ((SelectMediaActivity_GeneratedInjector) this.activity.generatedComponent()).injectSelectMediaActivity((SelectMediaActivity) this.activity);
        }
    }
}
