/*
 * Entry point in the fragment component. Its one method fills the @Inject fields of a
 * CategoryDownloadedFragment when that fragment is injected.
 */
package com.wz.studio.features.themelock.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CategoryDownloadedFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryDownloadedFragment_GeneratedInjector {
  void injectCategoryDownloadedFragment(CategoryDownloadedFragment categoryDownloadedFragment);
}
