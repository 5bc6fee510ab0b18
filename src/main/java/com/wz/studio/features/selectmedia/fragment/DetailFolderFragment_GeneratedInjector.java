/*
 * Entry point in Hilt's fragment component; calling injectDetailFolderFragment fills
 * DetailFolderFragment's injected fields.
 */
package com.wz.studio.features.selectmedia.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DetailFolderFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailFolderFragment_GeneratedInjector {
  void injectDetailFolderFragment(DetailFolderFragment detailFolderFragment);
}
