/*
 * Gives VaultActivity its Hilt wiring. The constructor registers a one-time injection listener,
 * and a lazily created ActivityComponentManager provides the component that this listener injects
 * from. ViewModels are obtained through a Hilt-wrapped factory. Saved-state handle holders are
 * initialised after onCreate when the application is a Hilt one, and cleared in onDestroy.
 */
package com.wz.studio.features.hidephotoandvideo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VaultActivity<T extends ViewBinding>
  extends BaseActivity<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Assigned once, inside the lock in getActivityComponentManager. volatile lets callers that skip
   * the lock see the finished reference.
   */
  public volatile ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_VaultActivity()
  {
    // Casting here means an instance that is not a VaultActivity throws ClassCastException during
    // construction.
    addOnContextAvailableListener(new Hilt_VaultActivityInjectListener((VaultActivity)this));
  }
  
  @Override
  public final Object generatedComponent()
  {
    return getActivityComponentManager().generatedComponent();
  }
  
  public final ActivityComponentManager getActivityComponentManager()
  {
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Skipped when the application is not a Hilt application.
    if (getApplication() instanceof GeneratedComponentManager)
    {
      getActivityComponentManager().initSavedStateHandleHolders();
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    getActivityComponentManager().clearSavedStateHandleHolders();
  }
}
