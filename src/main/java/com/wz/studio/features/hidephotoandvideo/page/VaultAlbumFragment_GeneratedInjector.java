/*
 * Entry point in FragmentComponent: Hilt_VaultAlbumFragment.inject casts its fragment component to
 * this type and calls the method once to inject VaultAlbumFragment.
 */
package com.wz.studio.features.hidephotoandvideo.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VaultAlbumFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VaultAlbumFragment_GeneratedInjector {
  void injectVaultAlbumFragment(VaultAlbumFragment vaultAlbumFragment);
}
