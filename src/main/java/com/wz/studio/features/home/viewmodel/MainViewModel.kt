package com.wz.studio.features.home.viewmodel

import androidx.lifecycle.ViewModel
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
    /** This app's own lock is asked at launch only (LaunchActivity), so moving between its screens needs no mark. */
    fun setNavigatingInApp(inApp: Boolean) {}

    fun dismissUninstallButton() {
        sharedPref.isUninstallOfferDismissed = true
    }

    fun dismissFingerButton() {
        sharedPref.isFingerOfferDismissed = true
    }

    fun setFingerprintUnlock(enabled: Boolean) = sharedPref.setFingerprintEnabled(enabled)

    fun shouldLaunchBillingDirectly(): Boolean = sharedPref.isDirectPurchase()
}
