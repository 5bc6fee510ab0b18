// Stand-in for the FingerprintIdentify library (com.wei.android.lib.fingerprintidentify): the app's entry to the fingerprint sensor.
package com.wei.android.lib.fingerprintidentify

import android.content.Context
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint

/** Fingerprint identification on the device's sensor; here the sensor is [com.wei.android.lib.fingerprintidentify.base.FingerprintSensor]. */
class FingerprintIdentify(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var fingerprint: BaseFingerprint? = null

    /** The stand-in sensor raises no errors, so the listener is never called. */
    fun setExceptionListener(@Suppress("UNUSED_PARAMETER") listener: BaseFingerprint.ExceptionListener?) {}

    /** Looks at the sensor: whether there is one and whether a finger is registered on it. */
    fun init() {
        fingerprint = BaseFingerprint()
    }

    fun isFingerprintEnable(): Boolean = fingerprint?.isEnable() == true

    fun isHardwareEnable(): Boolean = fingerprint?.isHardwareEnable() == true

    fun isRegisteredFingerprint(): Boolean = fingerprint?.isRegisteredFingerprint() == true

    /** Listens for fingers; after [maxAvailableTimes] misses the identify fails. Needs [isFingerprintEnable]. */
    fun startIdentify(maxAvailableTimes: Int, listener: BaseFingerprint.IdentifyListener) {
        if (isFingerprintEnable()) fingerprint?.startIdentify(maxAvailableTimes, listener)
    }

    fun cancelIdentify() {
        fingerprint?.cancelIdentify()
    }

    fun resumeIdentify() {
        if (isFingerprintEnable()) fingerprint?.resumeIdentify()
    }
}
