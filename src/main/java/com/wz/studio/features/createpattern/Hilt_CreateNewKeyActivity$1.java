package com.wz.studio.features.createpattern;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects CreateNewKeyActivity at most once. Setting the flag first makes a repeated callback a
 * no-op.
 */
class Hilt_CreateNewKeyActivity$1 implements OnContextAvailableListener {
  public final Hilt_CreateNewKeyActivity activity;

  public Hilt_CreateNewKeyActivity$1(CreateNewKeyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((CreateNewKeyActivity_GeneratedInjector) activity.generatedComponent()).injectCreateNewKeyActivity((CreateNewKeyActivity) activity);
    }
  }
}
