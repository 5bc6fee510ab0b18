/*
 * Forwards the context-available callback to VaultActivity's injector, and the activity's injected
 * flag keeps this to one injection.
 */
package com.wz.studio.features.hidephotoandvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_VaultActivityInjectListener
  implements OnContextAvailableListener
{
  public final Hilt_VaultActivity activity;
  
  public Hilt_VaultActivityInjectListener(VaultActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    if (!activity.injected)
    {
      // The flag is flipped first, so repeat callbacks do nothing, even after a failed injection.
      activity.injected = true;
      ((VaultActivity_GeneratedInjector)activity.generatedComponent()).injectVaultActivity((VaultActivity)activity);
    }
  }
}
