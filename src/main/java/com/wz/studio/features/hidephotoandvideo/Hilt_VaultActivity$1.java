package com.wz.studio.features.hidephotoandvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_VaultActivity$1
  implements OnContextAvailableListener
{
  /**
   * Held as the base type so the injected flag is reachable.
   */
  public final Hilt_VaultActivity activity;
  
  public Hilt_VaultActivity$1(VaultActivity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public final void onContextAvailable(Context paramContext)
  {
    Hilt_VaultActivity localActivity = activity;
    // The flag is raised before injecting, so repeated callbacks do nothing.
    if (!localActivity.injected)
    {
      localActivity.injected = true;
      ((VaultActivity_GeneratedInjector)localActivity.generatedComponent()).injectVaultActivity((VaultActivity)localActivity);
    }
  }
}
