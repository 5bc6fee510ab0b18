/*
 * A Hilt entry point in the fragment component through which DeleteVaultFragment gets its fields
 * injected.
 */
package com.wz.studio.features.hidephotoandvideo.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DeleteVaultFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteVaultFragment_GeneratedInjector {
  void injectDeleteVaultFragment(DeleteVaultFragment deleteVaultFragment);
}
