/*
 * Hilt entry point in the activity component, which implements it; the inject listener calls
 * injectChooseAppFirstActivity once to fill the activity's injected members.
 */
package com.wz.studio.features.firstlock;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChooseAppFirstActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChooseAppFirstActivity_GeneratedInjector {
  void injectChooseAppFirstActivity(ChooseAppFirstActivity chooseAppFirstActivity);
}
