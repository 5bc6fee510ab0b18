/*
 * Adds Hilt injection to MainActivity2 over HomeActivity. The constructor registers a listener
 * that injects when the context becomes available, through the component from
 * getActivityComponentManager, whose manager is built once under a lock. onCreate sets up
 * saved-state handle holders only if the application is a component manager, and onDestroy clears
 * them.
 */
package com.wz.studio.features.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity2<T extends ViewBinding>
  extends HomeActivity<T>
  implements GeneratedComponentManagerHolder
{
  public volatile ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Set by Hilt_MainActivity2InjectListener just before it injects, so a later context callback
   * does nothing.
   */
  public boolean injected = false;
  
  public Hilt_MainActivity2()
  {
    // Registered in the constructor so the listener exists before onCreate makes the context
    // available.
    addOnContextAvailableListener(new Hilt_MainActivity2InjectListener((MainActivity2)this));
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
