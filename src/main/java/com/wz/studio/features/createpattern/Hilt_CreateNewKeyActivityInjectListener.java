/*
 * Context-available listener that injects CreateNewKeyActivity's members on its first run only,
 * using the activity's injected flag.
 */
package com.wz.studio.features.createpattern;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreateNewKeyActivityInjectListener implements OnContextAvailableListener {
  public final Hilt_CreateNewKeyActivity activity;

  public Hilt_CreateNewKeyActivityInjectListener(CreateNewKeyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Setting the flag before injecting means a failed injection is not attempted again on a later
    // callback.
    if (!activity.injected) {
      activity.injected = true;
      ((CreateNewKeyActivity_GeneratedInjector) activity.generatedComponent()).injectCreateNewKeyActivity((CreateNewKeyActivity) activity);
    }
  }
}
