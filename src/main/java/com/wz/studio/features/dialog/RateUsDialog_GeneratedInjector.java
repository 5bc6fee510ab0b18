/*
 * Hilt entry point in the fragment component, which implements it; injectRateUsDialog fills the
 * injected members of a RateUsDialog.
 */
package com.wz.studio.features.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RateUsDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RateUsDialog_GeneratedInjector {
  void injectRateUsDialog(RateUsDialog rateUsDialog);
}
