/*
 * Hilt entry point on the activity component, through which injectTestViewActivity fills
 * TestViewActivity's injected fields.
 */
package com.wz.studio.features.test;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TestViewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TestViewActivity_GeneratedInjector {
  void injectTestViewActivity(TestViewActivity testViewActivity);
}
