package com.wz.studio.features.home.project

/** Set when an app is locked or unlocked; home's app pages reload their lists on their next resume. */
object UpdateWhenResumeProvider {
    var needUpdate = false
}
