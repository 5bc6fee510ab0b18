/*
 * Hilt entry point in the activity component, whose one method injects the fields of a
 * ChooseAppSecondActivity; its inject listener calls it through the generated component.
 */
package com.wz.studio.features.choose_app_lock;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChooseAppSecondActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChooseAppSecondActivity_GeneratedInjector {
  void injectChooseAppSecondActivity(ChooseAppSecondActivity chooseAppSecondActivity);
}
