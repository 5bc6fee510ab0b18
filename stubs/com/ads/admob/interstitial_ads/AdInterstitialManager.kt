// Stand-in for the ad SDK wrapper's interstitial manager (com.ads.admob): shows no ad, the flow goes on at once.
package com.ads.admob.interstitial_ads

import android.app.Activity

interface AdInterstitialManager {
    /** Shows an interstitial if one is ready; [onFinished] runs when the flow may go on (here: at once, no ad). */
    fun showAd(activity: Activity, onFinished: () -> Unit)
}
