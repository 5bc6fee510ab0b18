package com.wz.studio.features.selectmedia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wz.studio.appconfig.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DetailFolderFragment<T extends ViewBinding>
  extends BaseFragment<T>
  implements GeneratedComponentManagerHolder
{
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean injected = false;
  
  public boolean usesContextFix;
  
  @Override
  public final Object generatedComponent()
  {
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ViewComponentManager.FragmentContextWrapper localFragmentContextWrapper = contextWrapper;
    Preconditions.checkState(localFragmentContextWrapper == null || FragmentComponentManager.findActivity(localFragmentContextWrapper) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      DetailFolderFragment_GeneratedInjector localDetailFolderFragment_GeneratedInjector = (DetailFolderFragment_GeneratedInjector)generatedComponent();
      DetailFolderFragment localDetailFolderFragment = (DetailFolderFragment)this;
      localDetailFolderFragment_GeneratedInjector.injectDetailFolderFragment(localDetailFolderFragment);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    if (super.getContext() == null)
    {
      boolean bool = usesContextFix;
      if (!bool) {
        return null;
      }
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      DetailFolderFragment_GeneratedInjector localDetailFolderFragment_GeneratedInjector = (DetailFolderFragment_GeneratedInjector)generatedComponent();
      DetailFolderFragment localDetailFolderFragment = (DetailFolderFragment)this;
      localDetailFolderFragment_GeneratedInjector.injectDetailFolderFragment(localDetailFolderFragment);
    }
  }
}
