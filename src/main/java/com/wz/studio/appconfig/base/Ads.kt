package com.wz.studio.appconfig.base

/** Whether loading ads are skipped; true until the first check (BaseActivity.adsManager) says otherwise. */
object Ads {
    var skipAds = true
}
