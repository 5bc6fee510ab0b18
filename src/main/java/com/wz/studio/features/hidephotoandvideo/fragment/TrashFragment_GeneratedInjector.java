/*
 * Hilt entry point in FragmentComponent for TrashFragment: casting a fragment component to this
 * type and calling its method injects the fragment's members.
 */
package com.wz.studio.features.hidephotoandvideo.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TrashFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrashFragment_GeneratedInjector {
  void injectTrashFragment(TrashFragment trashFragment);
}
