package com.wz.studio.features.home.viewmodel

import androidx.lifecycle.ViewModel
import com.wz.studio.App
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Home's stored choices (its dataStoreViewModel): the offers closed, fingerprint unlock, how a purchase starts. */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    localAppProvider: LocalAppProvider
) : ViewModel() {
    /** Home is starting one of this app's own screens: leaving home meanwhile is no leave of the app (BaseActivity). */
    fun setNavigatingInApp(inApp: Boolean) {
        App.app.navigatingInApp = inApp
    }

    fun dismissUninstallButton() {
        sharedPref.isUninstallOfferDismissed = true
    }

    fun dismissFingerButton() {
        sharedPref.isFingerOfferDismissed = true
    }

    fun setFingerprintUnlock(enabled: Boolean) = sharedPref.setFingerprintEnabled(enabled)

    fun shouldLaunchBillingDirectly(): Boolean = sharedPref.isDirectPurchase()
}
