/*
 * Injects an OnboardingActivity on its first context callback. The constructor of
 * Hilt_OnboardingActivity registers this listener, which checks and sets the activity's injected
 * flag, then passes the activity to its component's injectOnboardingActivity.
 */
package com.wz.studio.features.walkthrough;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public Hilt_OnboardingActivityInjectListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once.
            this.activity.injected = true;
            ((OnboardingActivity_GeneratedInjector) this.activity.generatedComponent()).injectOnboardingActivity((OnboardingActivity) this.activity);
        }
    }
}
