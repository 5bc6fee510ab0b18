package com.wz.studio.features.camera;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IntruderCaptureActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntruderCaptureActivity_GeneratedInjector {
  void injectIntruderCaptureActivity(IntruderCaptureActivity intruderCaptureActivity);
}
