package com.wz.studio.features.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LaunchActivity$1
  implements OnContextAvailableListener
{
  public final Hilt_LaunchActivity activity;
  
  public Hilt_LaunchActivity$1(LaunchActivity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_LaunchActivity localActivity = activity;
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((LaunchActivity_GeneratedInjector)localActivity.generatedComponent()).injectLaunchActivity((LaunchActivity)localActivity);
    }
  }
}
