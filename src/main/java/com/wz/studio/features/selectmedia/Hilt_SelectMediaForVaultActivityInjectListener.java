/*
 * Injects the activity's fields the first time a context is available. The injected flag stops a
 * second injection if the callback runs again, and the component is cast to the activity's
 * injector interface.
 */
package com.wz.studio.features.selectmedia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SelectMediaForVaultActivityInjectListener
  implements OnContextAvailableListener
{
  public final Hilt_SelectMediaForVaultActivity activity;
  
  public Hilt_SelectMediaForVaultActivityInjectListener(SelectMediaForVaultActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      activity.injected = true;
      ((SelectMediaForVaultActivity_GeneratedInjector)activity.generatedComponent()).injectSelectMediaForVaultActivity((SelectMediaForVaultActivity)activity);
    }
  }
}
