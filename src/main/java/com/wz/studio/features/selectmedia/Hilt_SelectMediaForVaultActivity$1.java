package com.wz.studio.features.selectmedia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SelectMediaForVaultActivity$1
  implements OnContextAvailableListener
{
  public final Hilt_SelectMediaForVaultActivity activity;
  
  public Hilt_SelectMediaForVaultActivity$1(SelectMediaForVaultActivity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_SelectMediaForVaultActivity localActivity = activity;
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((SelectMediaForVaultActivity_GeneratedInjector)localActivity.generatedComponent()).injectSelectMediaForVaultActivity((SelectMediaForVaultActivity)localActivity);
    }
  }
}
