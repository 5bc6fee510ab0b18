package com.wz.studio.features.camera.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DetailImageCaptureDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailImageCaptureDialog_GeneratedInjector {
  void injectDetailImageCaptureDialog(DetailImageCaptureDialog detailImageCaptureDialog);
}
