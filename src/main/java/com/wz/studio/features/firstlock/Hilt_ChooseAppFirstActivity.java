/*
 * Gives the ChooseAppFirstActivity screen its Hilt wiring. A lazily built ActivityComponentManager
 * supplies the dependency component. A listener registered at construction injects the activity
 * once its context is available, and the ViewModel factory is routed through Hilt. The same
 * manager sets up saved-state handle holders after onCreate and clears them in onDestroy.
 */
package com.wz.studio.features.firstlock;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ChooseAppFirstActivity<T extends ViewBinding>
  extends BaseActivity<T>
  implements GeneratedComponentManagerHolder
{
  /**
   * Created at most once, by getActivityComponentManager. It is volatile so that a reference
   * written under the lock is seen by threads that take the unlocked first check.
   */
  public volatile ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_ChooseAppFirstActivity()
  {
    // The cast requires every instance to be a ChooseAppFirstActivity, and any other subclass
    // fails here with ClassCastException.
    addOnContextAvailableListener(new Hilt_ChooseAppFirstActivityInjectListener((ChooseAppFirstActivity)this));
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
