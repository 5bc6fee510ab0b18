package com.wz.studio.features.firstlock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_ChooseAppFirstActivity$1
  implements OnContextAvailableListener
{
  /**
   * Typed as the base class so the injected flag can be read and set directly.
   */
  public final Hilt_ChooseAppFirstActivity activity;
  
  public Hilt_ChooseAppFirstActivity$1(ChooseAppFirstActivity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_ChooseAppFirstActivity localActivity = activity;
    // The flag is set before injecting, so any later context callback never injects a second time.
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((ChooseAppFirstActivity_GeneratedInjector)localActivity.generatedComponent()).injectChooseAppFirstActivity((ChooseAppFirstActivity)localActivity);
    }
  }
}
