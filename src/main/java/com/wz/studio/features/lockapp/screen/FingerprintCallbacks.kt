package com.wz.studio.features.lockapp.screen

import android.util.Log
import com.applock.lockapps.password.guard.applocker.R
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint
import com.wz.studio.codehelper.showToastRes

/** Starts fingerprint identification on a lock screen's sensor, five tries at most. */
object FingerprintHelper {
    fun authenticate(activity: BaseLockActivity, callback: BaseFingerprint.IdentifyListener) {
        activity.fingerprintIdentify?.startIdentify(5, callback)
    }
}

/** Sensor errors while the fingerprint is set up; the lock screen keeps its key input, so they are only logged. */
class FingerprintExceptionListener(private val activity: BaseLockActivity) : BaseFingerprint.ExceptionListener {
    override fun onCatchException(exception: Throwable) {
        Log.e("lock_debug", "Fingerprint error on ${activity.screenName}", exception)
    }
}

/** Fingerprint results on a lock screen: a match unlocks as the right key does, a miss counts as a wrong try. */
class FingerprintAuthCallback(private val activity: BaseLockActivity) : BaseFingerprint.IdentifyListener {
    override fun onSucceed() = activity.onPasswordCorrect()

    override fun onNotMatch(availableTimes: Int) = activity.handleWrongInput()

    /** The last try missed, or the device locked the sensor. */
    override fun onFailed(isDeviceLocked: Boolean) =
        if (isDeviceLocked) onStartFailedByDeviceLocked() else activity.handleWrongInput()

    override fun onStartFailedByDeviceLocked() = activity.showToastRes(R.string.fingerprint_blocked_by_device)
}
