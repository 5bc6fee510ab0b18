/*
 * Entry point in Hilt's activity component. Hilt_SelectMediaForVaultActivityInjectListener calls
 * injectSelectMediaForVaultActivity once, to fill the activity's injected fields.
 */
package com.wz.studio.features.selectmedia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectMediaForVaultActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectMediaForVaultActivity_GeneratedInjector {
  void injectSelectMediaForVaultActivity(SelectMediaForVaultActivity selectMediaForVaultActivity);
}
