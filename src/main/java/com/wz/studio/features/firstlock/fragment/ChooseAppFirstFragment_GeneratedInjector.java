/*
 * Hilt entry point in the fragment component, which implements it; injectChooseAppFirstFragment
 * fills the injected members of a ChooseAppFirstFragment page.
 */
package com.wz.studio.features.firstlock.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChooseAppFirstFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseAppFirstFragment_GeneratedInjector {
  void injectChooseAppFirstFragment(ChooseAppFirstFragment chooseAppFirstFragment);
}
