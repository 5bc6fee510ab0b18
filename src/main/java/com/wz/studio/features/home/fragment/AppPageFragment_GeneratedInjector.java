/*
 * Hilt entry point in the fragment component. Hilt_AppPageFragment casts its component to it and
 * calls injectAppPageFragment once, on the first attach.
 */
package com.wz.studio.features.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppPageFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppPageFragment_GeneratedInjector {
  void injectAppPageFragment(AppPageFragment appPageFragment);
}
