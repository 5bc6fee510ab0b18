// Stand-in for the ad SDK wrapper's native ad source (com.ads.admob): loads no ad, reports "no ad" at once.
package com.ads.admob.native_ads

import android.content.Context

class NativeAdRepositoryImpl(val context: Context) : NativeAdRepository {
    var adUnitId: String = ""
    var additionalLoadCondition: () -> Boolean = { true }

    override fun loadAd(onLoaded: (Any) -> Unit, onFailed: () -> Unit) {
        onFailed()
    }
}
