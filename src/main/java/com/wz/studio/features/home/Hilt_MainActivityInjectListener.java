/*
 * Injects MainActivity when its context becomes available. A callback that finds the injected flag
 * unset sets it, casts the activity component to MainActivity_GeneratedInjector and injects the
 * activity; later callbacks do nothing.
 */
package com.wz.studio.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivityInjectListener
  implements OnContextAvailableListener
{
  public final Hilt_MainActivity activity;
  
  public Hilt_MainActivityInjectListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      activity.injected = true;
      ((MainActivity_GeneratedInjector)activity.generatedComponent()).injectMainActivity((MainActivity)activity);
    }
  }
}
