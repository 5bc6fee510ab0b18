/*
 * Runs member injection for a PreviewThemeActivity once its context is available. The activity's
 * generated component is cast to its injector interface, and the injected flag limits this to one
 * run.
 */
package com.wz.studio.features.themelock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PreviewThemeActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_PreviewThemeActivity activity;

    public Hilt_PreviewThemeActivityInjectListener(PreviewThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            this.activity.injected = true;
            ((PreviewThemeActivity_GeneratedInjector) this.activity.generatedComponent()).injectPreviewThemeActivity((PreviewThemeActivity) this.activity);
        }
    }
}
