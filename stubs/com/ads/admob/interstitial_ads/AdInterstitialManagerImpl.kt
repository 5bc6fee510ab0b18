// Stand-in for the ad SDK wrapper's interstitial manager (com.ads.admob): shows no ad, the flow goes on at once.
package com.ads.admob.interstitial_ads

import android.app.Activity
import android.content.Context

class AdInterstitialManagerImpl(val context: Context) : AdInterstitialManager {
    var adUnitId: String = ""
    /** Shortest time in ms between two interstitials. */
    var interstitialConfig: Long = 0L
    var additionalShowCondition: () -> Boolean = { true }
    var additionalLoadCondition: () -> Boolean = { true }

    override fun showAd(activity: Activity, onFinished: () -> Unit) {
        onFinished()
    }
}
