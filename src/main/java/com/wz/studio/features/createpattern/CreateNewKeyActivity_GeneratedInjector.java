/*
 * Hilt entry point in the activity component, whose one method injects the fields of a
 * CreateNewKeyActivity; its inject listener calls it through the generated component.
 */
package com.wz.studio.features.createpattern;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CreateNewKeyActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateNewKeyActivity_GeneratedInjector {
  void injectCreateNewKeyActivity(CreateNewKeyActivity createNewKeyActivity);
}
