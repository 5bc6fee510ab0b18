/*
 * Entry point in the activity component: Hilt_PreviewThemeActivityInjectListener casts the
 * activity's component to this interface and calls its one method once a context is available.
 */
package com.wz.studio.features.themelock;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PreviewThemeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreviewThemeActivity_GeneratedInjector {
  void injectPreviewThemeActivity(PreviewThemeActivity previewThemeActivity);
}
