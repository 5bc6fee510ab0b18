/*
 * Runs FeedbackActivity's member injection once its context becomes available, through
 * FeedbackActivity_GeneratedInjector. It is built from a FeedbackActivity but holds it as
 * Hilt_FeedbackActivity to reach injected and generatedComponent.
 */
package com.wz.studio.features.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FeedbackActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_FeedbackActivity activity;

    public Hilt_FeedbackActivityInjectListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once per
            // instance.
            this.activity.injected = true;
            ((FeedbackActivity_GeneratedInjector) this.activity.generatedComponent()).injectFeedbackActivity((FeedbackActivity) this.activity);
        }
    }
}
