/*
 * Hilt entry point on the activity component; the listener casts the component to it so
 * injectSelectMediaActivity fills SelectMediaActivity's @Inject fields such as permissionManager.
 */
package com.wz.studio.features.selectphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectMediaActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectMediaActivity_GeneratedInjector {
  void injectSelectMediaActivity(SelectMediaActivity selectMediaActivity);
}
