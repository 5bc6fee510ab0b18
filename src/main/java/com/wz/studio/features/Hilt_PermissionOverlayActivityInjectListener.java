package com.wz.studio.features;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PermissionOverlayActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_PermissionOverlayActivity activity;

    public Hilt_PermissionOverlayActivityInjectListener(PermissionOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once.
            this.activity.injected = true;
            ((PermissionOverlayActivity_GeneratedInjector) this.activity.generatedComponent()).injectPermissionOverlayActivity((PermissionOverlayActivity) this.activity);
        }
    }
}
