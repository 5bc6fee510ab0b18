// Stand-in for the FingerprintIdentify library's BaseFingerprint (com.wei.android.lib.fingerprintidentify): one identify on the sensor.
package com.wei.android.lib.fingerprintidentify.base

/** The sensor as seen at construction, and the identify running on it. */
class BaseFingerprint {
    private val hardwareEnable = FingerprintSensor.hasHardware
    private val registeredFingerprint = FingerprintSensor.hasRegisteredFingerprint
    private var identifyListener: IdentifyListener? = null
    private var maxAvailableTimes = 0
    private var numberOfFailures = 0
    private var calledStartIdentify = false
    private var canceledIdentify = false

    fun isEnable(): Boolean = hardwareEnable && registeredFingerprint

    fun isHardwareEnable(): Boolean = hardwareEnable

    fun isRegisteredFingerprint(): Boolean = registeredFingerprint

    fun startIdentify(maxAvailableTimes: Int, listener: IdentifyListener) {
        this.maxAvailableTimes = maxAvailableTimes
        identifyListener = listener
        calledStartIdentify = true
        canceledIdentify = false
        numberOfFailures = 0
        doIdentify()
    }

    /** Continues a started identify that was cancelled, if it has not ended and has tries left. */
    fun resumeIdentify() {
        if (calledStartIdentify && identifyListener != null && numberOfFailures < maxAvailableTimes) {
            canceledIdentify = false
            doIdentify()
        }
    }

    fun cancelIdentify() {
        canceledIdentify = true
        doCancelIdentify()
    }

    private fun doIdentify() = FingerprintSensor.listen(this)

    private fun doCancelIdentify() = FingerprintSensor.stopListening(this)

    /** A finger on the sensor while this identify listens. */
    internal fun onTouch(matches: Boolean) {
        val listener = identifyListener
        if (canceledIdentify || listener == null) return
        if (matches) {
            end()
            listener.onSucceed()
        } else if (++numberOfFailures < maxAvailableTimes) {
            listener.onNotMatch(maxAvailableTimes - numberOfFailures)
        } else {
            end()
            listener.onFailed(false)
        }
    }

    private fun end() {
        calledStartIdentify = false
        cancelIdentify()
    }

    interface IdentifyListener {
        fun onSucceed()
        fun onNotMatch(availableTimes: Int)
        fun onFailed(isDeviceLocked: Boolean)
        fun onStartFailedByDeviceLocked()
    }

    fun interface ExceptionListener {
        fun onCatchException(exception: Throwable)
    }
}
