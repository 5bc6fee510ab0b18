/*
 * Hilt entry point in the activity component. Hilt_LockEmptyActivityInjectListener casts the
 * component to it and injects LockEmptyActivity once its context is available.
 */
package com.wz.studio.features.lockapp.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockEmptyActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockEmptyActivity_GeneratedInjector {
  void injectLockEmptyActivity(LockEmptyActivity lockEmptyActivity);
}
