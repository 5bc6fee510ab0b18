/*
 * Injects MainActivity2 when its context becomes available. A callback that finds the activity's
 * injected flag unset sets it, casts the activity component to MainActivity2_GeneratedInjector and
 * injects; later callbacks do nothing.
 */
package com.wz.studio.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity2InjectListener
  implements OnContextAvailableListener
{
  public final Hilt_MainActivity2 activity;
  
  public Hilt_MainActivity2InjectListener(MainActivity2 activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      activity.injected = true;
      ((MainActivity2_GeneratedInjector)activity.generatedComponent()).injectMainActivity2((MainActivity2)activity);
    }
  }
}
