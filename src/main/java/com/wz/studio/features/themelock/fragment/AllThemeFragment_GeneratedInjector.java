/*
 * Entry point in the fragment component, with one method through which that component fills the
 * @Inject fields of an AllThemeFragment.
 */
package com.wz.studio.features.themelock.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AllThemeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllThemeFragment_GeneratedInjector {
  void injectAllThemeFragment(AllThemeFragment allThemeFragment);
}
