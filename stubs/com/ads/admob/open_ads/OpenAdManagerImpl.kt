// Stand-in for the ad SDK wrapper's app-open ad manager (com.ads.admob): shows no ad, the flow goes on at once.
package com.ads.admob.open_ads

import android.app.Activity
import android.content.Context

class OpenAdManagerImpl(val context: Context) : OpenAdManager {
    var adUnitId: String = ""
    var additionalShowCondition: () -> Boolean = { true }
    var additionalLoadCondition: () -> Boolean = { true }

    override fun showAdIfAvailable(activity: Activity, onFinished: () -> Unit) {
        onFinished()
    }
}
