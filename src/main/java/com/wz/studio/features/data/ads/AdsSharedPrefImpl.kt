/*
 * Reads the interstitial interval from a private preferences file, falling back to 30,000 ms (30
 * seconds) when nothing is stored.
 */
package com.wz.studio.features.data.ads

import android.content.Context

class AdsSharedPrefImpl(context: Context) : AdsSharedPref {
    private val prefs = context.applicationContext.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)

    override fun getInterstitialConfig(): Long = prefs.getLong("interstitial_interval", 30_000L)
}
