package com.wz.studio.ads.native_ad.banner

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ads.admob.banner_ads.BannerAdManagerImpl

/** The lock overlay's banner: [onLoaded] gets the ad view to add, [onFailed] runs when there is no ad. */
class BannerAdLockImpl(private val context: Context) {
    var adUnitId: String = ""

    fun loadBanner(onLoaded: (adView: View) -> Unit, onFailed: () -> Unit) {
        val manager = BannerAdManagerImpl(context).also { it.adUnitId = adUnitId }
        manager.loadBanner(FrameLayout(context), onLoaded, onFailed)
    }
}
