package com.wz.studio.appconfig

/** Ad settings per placement: no remote settings, so every placement is on (the ad service decides what loads). */
object AdsConfig {
    class AdConfig(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    private val enabled = AdConfig(true)

    fun bannerConfig(placement: String): AdConfig? = enabled

    fun getNativeConfig(placement: String): AdConfig = enabled

    fun isNativeEnabled(placement: String): Boolean? = getNativeConfig(placement).isEnabled()
}
