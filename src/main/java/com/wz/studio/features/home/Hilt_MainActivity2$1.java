package com.wz.studio.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity2$1
  implements OnContextAvailableListener
{
  public final Hilt_MainActivity2 activity;
  
  public Hilt_MainActivity2$1(MainActivity2 paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_MainActivity2 localActivity = activity;
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((MainActivity2_GeneratedInjector)localActivity.generatedComponent()).injectMainActivity2((MainActivity2)localActivity);
    }
  }
}
