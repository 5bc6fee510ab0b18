package com.wz.studio.features.camera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IntruderCaptureActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_IntruderCaptureActivity activity;

    public Hilt_IntruderCaptureActivityInjectListener(IntruderCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a repeated or re-entrant callback injects only once.
            this.activity.injected = true;
            ((IntruderCaptureActivity_GeneratedInjector) this.activity.generatedComponent()).injectIntruderCaptureActivity((IntruderCaptureActivity) this.activity);
        }
    }
}
