/*
 * Home's view model, built by Hilt with the stored settings and the installed-app provider. It
 * keeps AppViewModel's app lists and search results. AppPageFragment takes the instance scoped to
 * its activity, so the pages share it.
 */
package com.wz.studio.features.home.viewmodel

import com.ads.admob.native_ads.NativeAdRepository
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The home screen's app lists: those of [AppViewModel], with its events taken by [handleEvent]. */
@HiltViewModel
class AppMainViewModel @Inject constructor(
    sharedPref: SharedPref,
    adsSharedPref: AdsSharedPref,
    localAppProvider: LocalAppProvider,
    nativeAdRepository: NativeAdRepository
) : AppViewModel(sharedPref, localAppProvider) {
    /**
     * Passes any event straight to AppViewModel.onEvent. MainActivity2 sends SearchAppEvent and
     * PackageNeedUpdateEvent through here.
     */
    fun handleEvent(event: Any) = onEvent(event)
}
