/*
 * Hilt entry point installed in the activity component; its single method fills
 * LockUninstallActivity's injected fields from the generated activity component.
 */
package com.wz.studio.features.lockapp.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockUninstallActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockUninstallActivity_GeneratedInjector {
  void injectLockUninstallActivity(LockUninstallActivity lockUninstallActivity);
}
