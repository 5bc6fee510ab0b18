package com.wz.studio.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1
  implements OnContextAvailableListener
{
  public final Hilt_MainActivity activity;
  
  public Hilt_MainActivity$1(MainActivity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_MainActivity localActivity = activity;
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((MainActivity_GeneratedInjector)localActivity.generatedComponent()).injectMainActivity((MainActivity)localActivity);
    }
  }
}
