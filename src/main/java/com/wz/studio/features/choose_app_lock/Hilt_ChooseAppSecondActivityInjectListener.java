/*
 * Context-available listener that injects ChooseAppSecondActivity's members only on its first run,
 * tracked through the activity's injected flag.
 */
package com.wz.studio.features.choose_app_lock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChooseAppSecondActivityInjectListener implements OnContextAvailableListener {
  public final Hilt_ChooseAppSecondActivity activity;

  public Hilt_ChooseAppSecondActivityInjectListener(ChooseAppSecondActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before the injector runs, so if injection throws, a later callback will not
    // retry it.
    if (!activity.injected) {
      activity.injected = true;
      ((ChooseAppSecondActivity_GeneratedInjector) activity.generatedComponent()).injectChooseAppSecondActivity((ChooseAppSecondActivity) activity);
    }
  }
}
