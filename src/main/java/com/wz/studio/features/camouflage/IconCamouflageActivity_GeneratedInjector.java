/*
 * Hilt entry point in the activity component, whose one method injects the fields of an
 * IconCamouflageActivity; its inject listener calls it through the generated component.
 */
package com.wz.studio.features.camouflage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IconCamouflageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IconCamouflageActivity_GeneratedInjector {
  void injectIconCamouflageActivity(IconCamouflageActivity iconCamouflageActivity);
}
