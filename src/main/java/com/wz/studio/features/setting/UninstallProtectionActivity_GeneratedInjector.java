/*
 * Hilt entry point on the activity component, through which injectUninstallProtectionActivity
 * fills UninstallProtectionActivity's injected fields when its listener fires.
 */
package com.wz.studio.features.setting;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
@OriginatingElement(topLevelClass = UninstallProtectionActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UninstallProtectionActivity_GeneratedInjector {
  void injectUninstallProtectionActivity(UninstallProtectionActivity uninstallProtectionActivity);
}
