/*
 * Performs injection for a settings language activity on the first context-available callback,
 * guarded by the activity's injected flag.
 */
package com.wz.studio.features.languages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingLanguageActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_SettingLanguageActivity activity;

    public Hilt_SettingLanguageActivityInjectListener(SettingLanguageActivity settingLanguageActivity) {
        this.activity = settingLanguageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies only once
        if (!activity.injected) {
            // Marking before injecting means a second callback never injects again, even after a
            // failed attempt.
            activity.injected = true;
            ((SettingLanguageActivity_GeneratedInjector) activity.generatedComponent()).injectSettingLanguageActivity((SettingLanguageActivity) activity);
        }
    }
}
