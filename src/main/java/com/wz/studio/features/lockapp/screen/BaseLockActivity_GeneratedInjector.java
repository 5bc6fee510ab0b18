/*
 * Hilt entry point in the activity component. Hilt_BaseLockActivity.inject casts the generated
 * component to it and calls its method once, guarded by the injected flag.
 */
package com.wz.studio.features.lockapp.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseLockActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseLockActivity_GeneratedInjector {
  void injectBaseLockActivity(BaseLockActivity baseLockActivity);
}
