/*
 * Injects an onboarding language activity the first time its context becomes available, using the
 * activity's own injected flag and the component it exposes.
 */
package com.wz.studio.features.languages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingLanguageActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_OnboardingLanguageActivity activity;

    public Hilt_OnboardingLanguageActivityInjectListener(OnboardingLanguageActivity onboardingLanguageActivity) {
        this.activity = onboardingLanguageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies only once
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection even if
            // this call throws.
            activity.injected = true;
            ((OnboardingLanguageActivity_GeneratedInjector) activity.generatedComponent()).injectOnboardingLanguageActivity((OnboardingLanguageActivity) activity);
        }
    }
}
