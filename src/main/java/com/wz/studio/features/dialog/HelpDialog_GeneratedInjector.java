/*
 * Hilt entry point installed in the FragmentComponent for injecting HelpDialog.
 */
package com.wz.studio.features.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HelpDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpDialog_GeneratedInjector {
  void injectHelpDialog(HelpDialog helpDialog);
}
