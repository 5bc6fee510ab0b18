/*
 * Entry point in the activity component, with one method through which that component fills the
 * @Inject fields of a LockThemeActivity.
 */
package com.wz.studio.features.themelock;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockThemeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockThemeActivity_GeneratedInjector {
  void injectLockThemeActivity(LockThemeActivity lockThemeActivity);
}
