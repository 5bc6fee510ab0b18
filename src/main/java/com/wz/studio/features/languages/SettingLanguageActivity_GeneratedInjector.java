/*
 * Hilt entry point in the activity component. Hilt_SettingLanguageActivityInjectListener casts the
 * activity's component to it and calls injectSettingLanguageActivity once the context is
 * available.
 */
package com.wz.studio.features.languages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingLanguageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingLanguageActivity_GeneratedInjector {
  void injectSettingLanguageActivity(SettingLanguageActivity settingLanguageActivity);
}
