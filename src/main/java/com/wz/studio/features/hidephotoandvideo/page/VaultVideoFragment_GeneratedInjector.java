/*
 * Entry point in FragmentComponent: Hilt_VaultVideoFragment.inject casts its fragment component to
 * this type and calls the method once to inject VaultVideoFragment.
 */
package com.wz.studio.features.hidephotoandvideo.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VaultVideoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VaultVideoFragment_GeneratedInjector {
  void injectVaultVideoFragment(VaultVideoFragment vaultVideoFragment);
}
