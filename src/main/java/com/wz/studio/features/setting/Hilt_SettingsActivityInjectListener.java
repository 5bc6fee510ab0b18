/*
 * Runs SettingsActivity's member injection once its context becomes available, through
 * SettingsActivity_GeneratedInjector. It is built from a SettingsActivity but holds it as
 * Hilt_SettingsActivity to reach injected and generatedComponent.
 */
package com.wz.studio.features.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_SettingsActivity activity;

    public Hilt_SettingsActivityInjectListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once per
            // instance.
            this.activity.injected = true;
            ((SettingsActivity_GeneratedInjector) this.activity.generatedComponent()).injectSettingsActivity((SettingsActivity) this.activity);
        }
    }
}
