/*
 * Hilt entry point in the fragment component, whose one method injects the fields of a
 * ChooseAppSecondFragment, called through the fragment's generated component.
 */
package com.wz.studio.features.choose_app_lock.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChooseAppSecondFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseAppSecondFragment_GeneratedInjector {
  void injectChooseAppSecondFragment(ChooseAppSecondFragment chooseAppSecondFragment);
}
