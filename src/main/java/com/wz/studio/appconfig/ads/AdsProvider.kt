package com.wz.studio.appconfig.ads

import com.ads.admob.native_ads.adapter.NativeAdPlaceholder
import com.wz.studio.appconfig.AdsConfig

object AdsProvider {
    /**
     * [items] with a native ad placeholder after every [interval] items, when [config] (an
     * AdsConfig.AdConfig or a Boolean) says native ads are on; otherwise the items as they are.
     */
    fun insertNativeAds(items: List<Any>, config: Any?, interval: Int): List<Any> {
        val enabled = when (config) {
            is AdsConfig.AdConfig -> config.isEnabled()
            is Boolean -> config
            else -> false
        }
        if (!enabled) return items
        val result = ArrayList<Any>(items.size + items.size / interval)
        items.forEachIndexed { index, item ->
            result.add(item)
            if ((index + 1) % interval == 0) result.add(NativeAdPlaceholder())
        }
        return result
    }
}
