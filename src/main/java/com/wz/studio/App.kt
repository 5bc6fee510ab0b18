package com.wz.studio

import com.ads.admob.open_ads.OpenAdManager
import com.syrario.BillingManager
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.pay.BillingConfigRepository
import javax.inject.Inject

/** The application; [app] is the running instance, for code that has no context of its own. */
class App : Hilt_App() {
    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var billingConfigRepository: BillingConfigRepository

    @Inject
    lateinit var openAdManager: OpenAdManager

    /** This app's screens now started (BaseActivity); when the last one stops, the user has left the app. */
    var startedScreens = 0

    /** The user left this app with a key set: its next screen asks for the key first (LockSelfActivity), until LockConfig.markUnlocked. */
    var selfLocked = false

    /** Home is starting one of this app's own screens (MainViewModel.setNavigatingInApp); that screen's start clears it. */
    var navigatingInApp = false

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: App
    }
}
