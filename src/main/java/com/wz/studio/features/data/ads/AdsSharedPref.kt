package com.wz.studio.features.data.ads

/** The ad settings: how often an interstitial may show. */
interface AdsSharedPref {
    /** The shortest time in milliseconds between two interstitial ads. */
    fun getInterstitialConfig(): Long
}
