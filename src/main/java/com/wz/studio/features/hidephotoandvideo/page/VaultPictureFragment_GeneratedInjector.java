/*
 * Entry point in FragmentComponent: Hilt_VaultPictureFragment.inject casts its fragment component
 * to this type and calls the method once to inject VaultPictureFragment.
 */
package com.wz.studio.features.hidephotoandvideo.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VaultPictureFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VaultPictureFragment_GeneratedInjector {
  void injectVaultPictureFragment(VaultPictureFragment vaultPictureFragment);
}
