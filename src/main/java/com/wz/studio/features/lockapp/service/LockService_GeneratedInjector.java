/*
 * Entry point in Hilt's service component; calling injectLockService fills LockService's @Inject
 * fields, which are the shared preferences and the image and theme repositories.
 */
package com.wz.studio.features.lockapp.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LockService_GeneratedInjector {
  void injectLockService(LockService lockService);
}
