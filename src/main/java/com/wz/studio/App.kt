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

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: App
    }
}
