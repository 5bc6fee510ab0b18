/*
 * Hilt entry point installed in the activity component; its single method fills LockSelfActivity's
 * injected fields from the generated activity component.
 */
package com.wz.studio.features.lockapp.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockSelfActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockSelfActivity_GeneratedInjector {
  void injectLockSelfActivity(LockSelfActivity lockSelfActivity);
}
