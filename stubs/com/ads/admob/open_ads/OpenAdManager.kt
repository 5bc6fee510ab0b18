// Stand-in for the ad SDK wrapper's app-open ad manager (com.ads.admob): shows no ad, the flow goes on at once.
package com.ads.admob.open_ads

import android.app.Activity

interface OpenAdManager {
    /** Shows the app-open ad if one is loaded; [onFinished] runs when the flow may go on (here: at once, no ad). */
    fun showAdIfAvailable(activity: Activity, onFinished: () -> Unit)
}
