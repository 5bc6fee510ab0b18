package com.wz.studio.appconfig

/** Ad settings per placement. The ad service here never loads an ad, so every placement is off. */
object AdsConfig {
    class AdConfig(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    private val disabled = AdConfig(false)

    fun bannerConfig(placement: String): AdConfig? = disabled

    fun getNativeConfig(placement: String): AdConfig = disabled

    fun isNativeEnabled(placement: String): Boolean? = getNativeConfig(placement).isEnabled()
}
