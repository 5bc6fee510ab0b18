// Stand-in for the device's fingerprint sensor behind FingerprintIdentify: absent until a test enables it and touches it.
package com.wei.android.lib.fingerprintidentify.base

/** The fingerprint sensor. Tests enable it and put fingers on it; identifies made afterwards see it. */
object FingerprintSensor {
    var hasHardware = false
        private set
    var hasRegisteredFingerprint = false
        private set
    private var listening: BaseFingerprint? = null

    /** The device gets a sensor, with a registered finger when [registered]. */
    fun enable(registered: Boolean = true) {
        hasHardware = true
        hasRegisteredFingerprint = registered
    }

    /** The device has no sensor; nothing listens any more. */
    fun disable() {
        hasHardware = false
        hasRegisteredFingerprint = false
        listening = null
    }

    /** Puts a finger on the sensor; returns false when no identify is listening. */
    fun touch(matches: Boolean): Boolean {
        val identify = listening ?: return false
        identify.onTouch(matches)
        return true
    }

    internal fun listen(identify: BaseFingerprint) {
        listening = identify
    }

    internal fun stopListening(identify: BaseFingerprint) {
        if (listening === identify) listening = null
    }
}
