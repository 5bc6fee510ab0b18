/*
 * Injects LaunchActivity once its context is available. Hilt_LaunchActivity registers it in its
 * constructor, and the shared injected flag lets only the first call inject.
 */
package com.wz.studio.features.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LaunchActivityInjectListener
  implements OnContextAvailableListener
{
  public final Hilt_LaunchActivity activity;
  
  public Hilt_LaunchActivityInjectListener(LaunchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      activity.injected = true;
      ((LaunchActivity_GeneratedInjector)activity.generatedComponent()).injectLaunchActivity((LaunchActivity)activity);
    }
  }
}
