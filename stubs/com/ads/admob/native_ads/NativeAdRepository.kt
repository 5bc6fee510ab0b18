// Stand-in for the ad SDK wrapper's native ad source (com.ads.admob): loads no ad, reports "no ad" at once.
package com.ads.admob.native_ads

interface NativeAdRepository {
    /** Loads a native ad; [onLoaded] gets it, [onFailed] runs when there is none (here: always, at once). */
    fun loadAd(onLoaded: (Any) -> Unit, onFailed: () -> Unit)
}
