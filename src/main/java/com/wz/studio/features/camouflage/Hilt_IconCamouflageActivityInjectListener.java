/*
 * Injects IconCamouflageActivity once its context is available. It reads and sets the activity's
 * injected flag and injects through the activity's generated component, cast to
 * IconCamouflageActivity_GeneratedInjector.
 */
package com.wz.studio.features.camouflage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IconCamouflageActivityInjectListener implements OnContextAvailableListener {
    /**
     * Typed as the Hilt_ base, which holds the injected flag and generatedComponent().
     */
    public final Hilt_IconCamouflageActivity activity;

    public Hilt_IconCamouflageActivityInjectListener(IconCamouflageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once.
            this.activity.injected = true;
            ((IconCamouflageActivity_GeneratedInjector) this.activity.generatedComponent()).injectIconCamouflageActivity((IconCamouflageActivity) this.activity);
        }
    }
}
