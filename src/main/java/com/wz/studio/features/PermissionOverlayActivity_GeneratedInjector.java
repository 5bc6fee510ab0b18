package com.wz.studio.features;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PermissionOverlayActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionOverlayActivity_GeneratedInjector {
  void injectPermissionOverlayActivity(PermissionOverlayActivity permissionOverlayActivity);
}
