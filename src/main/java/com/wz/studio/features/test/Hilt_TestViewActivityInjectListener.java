/*
 * Runs TestViewActivity's member injection once its context becomes available, through
 * TestViewActivity_GeneratedInjector. It is built from a TestViewActivity but holds it as
 * Hilt_TestViewActivity to reach injected and generatedComponent.
 */
package com.wz.studio.features.test;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TestViewActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_TestViewActivity activity;

    public Hilt_TestViewActivityInjectListener(TestViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once per
            // instance.
            this.activity.injected = true;
            ((TestViewActivity_GeneratedInjector) this.activity.generatedComponent()).injectTestViewActivity((TestViewActivity) this.activity);
        }
    }
}
