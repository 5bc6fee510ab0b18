/*
 * Links the activity's context-available callback to its injector, and uses the activity's
 * injected flag to limit injection to a single run.
 */
package com.wz.studio.features.firstlock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_ChooseAppFirstActivityInjectListener
  implements OnContextAvailableListener
{
  public final Hilt_ChooseAppFirstActivity activity;
  
  public Hilt_ChooseAppFirstActivityInjectListener(ChooseAppFirstActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      // The flag is set before injecting, so a later callback skips even if this injection throws.
      activity.injected = true;
      ((ChooseAppFirstActivity_GeneratedInjector)activity.generatedComponent()).injectChooseAppFirstActivity((ChooseAppFirstActivity)activity);
    }
  }
}
