/*
 * Injects an EmptyActivity when its context first becomes available, and uses the activity's
 * injected flag to skip any later callbacks.
 */
package com.wz.studio.features.lockapp.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EmptyActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_EmptyActivity activity;

    public Hilt_EmptyActivityInjectListener(EmptyActivity emptyActivity) {
        this.activity = emptyActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies only once
        if (!activity.injected) {
            // The flag is set ahead of the injector call, so a throwing injection is not retried.
            activity.injected = true;
            ((EmptyActivity_GeneratedInjector) activity.generatedComponent()).injectEmptyActivity((EmptyActivity) activity);
        }
    }
}
