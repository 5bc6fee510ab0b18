/*
 * Hilt entry point in the activity component. Calling injectMainActivity2 with the activity fills
 * its injected fields.
 */
package com.wz.studio.features.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity2.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity2_GeneratedInjector {
  void injectMainActivity2(MainActivity2 mainActivity2);
}
