package com.wz.studio.features.camera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IntruderCaptureActivity$1 implements OnContextAvailableListener {
    public final Hilt_IntruderCaptureActivity activity;

    public Hilt_IntruderCaptureActivity$1(IntruderCaptureActivity activity) {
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
