package com.wz.studio.features.lockapp.provider

import com.wz.studio.features.data.app.SharedPref

/** The lock settings the lock screens read, in the method form they call. */
class LockConfig(val sharedPref: SharedPref) {
    fun isFingerprintEnabled(): Boolean = sharedPref.isFingerprintEnabled
    fun isCameraEnabled(): Boolean = sharedPref.isCameraCaptureEnabled
    fun getPassword(): String = sharedPref.password
}
