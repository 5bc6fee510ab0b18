// Stand-in for the ad SDK wrapper's banner manager (com.ads.admob): loads no ad, reports "no ad" at once.
package com.ads.admob.banner_ads

import android.content.Context
import android.view.View
import android.view.ViewGroup

class BannerAdManagerImpl(val context: Context) {
    var adUnitId: String = ""
    var additionalShowCondition: () -> Boolean = { true }
    var additionalLoadCondition: () -> Boolean = { true }

    /** No ad service here: the banner never loads, so [onFailed] runs at once and [container] stays as it is. */
    fun loadBanner(container: ViewGroup, onLoaded: (View) -> Unit, onFailed: () -> Unit) {
        onFailed()
    }
}
