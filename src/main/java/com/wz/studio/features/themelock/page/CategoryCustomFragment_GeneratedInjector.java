/*
 * Entry point in the fragment component. Its one method fills CategoryCustomFragment's @Inject
 * fields, such as the SharedPref its adapter uses to mark the applied theme.
 */
package com.wz.studio.features.themelock.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CategoryCustomFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryCustomFragment_GeneratedInjector {
  void injectCategoryCustomFragment(CategoryCustomFragment categoryCustomFragment);
}
