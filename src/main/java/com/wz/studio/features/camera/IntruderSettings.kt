package com.wz.studio.features.camera

import com.wz.studio.appconfig.base.BaseActivity
import com.wz.studio.features.data.app.SharedPref

/** The intruder-photo settings, kept where the lock reads them: capture on, and every how many wrong tries. */
class IntruderSettings(sharedPref: SharedPref) {
    var isIntruderEnabled by sharedPref::isCameraCaptureEnabled
    var intruderCount by sharedPref::captureThreshold
}

fun BaseActivity<*>.intruderSettings() = IntruderSettings(sharedPref)
