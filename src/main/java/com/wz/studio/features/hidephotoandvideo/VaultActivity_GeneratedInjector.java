/*
 * Hilt entry point in the activity component, which implements it; the inject listener calls
 * injectVaultActivity once to fill the activity's injected members.
 */
package com.wz.studio.features.hidephotoandvideo;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
@OriginatingElement(topLevelClass = VaultActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VaultActivity_GeneratedInjector {
  void injectVaultActivity(VaultActivity vaultActivity);
}
