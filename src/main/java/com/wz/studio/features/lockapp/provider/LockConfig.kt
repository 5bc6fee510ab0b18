package com.wz.studio.features.lockapp.provider

import com.wz.studio.App
import com.wz.studio.features.data.app.SharedPref

/** The lock settings the lock screens read, in the method form they call. */
class LockConfig(val sharedPref: SharedPref) {
    fun isFingerprintEnabled(): Boolean = sharedPref.isFingerprintEnabled
    fun isCameraEnabled(): Boolean = sharedPref.isCameraCaptureEnabled
    fun getPassword(): String = sharedPref.password

    /** A key is set, so the lock screens ask for it. */
    val isLocked: Boolean get() = getPassword().isNotEmpty()

    /** The relock option the settings store; with 3, an unlocked package stays unlocked until the screen goes off (LockData). */
    fun relockOption(): Int = sharedPref.relockOption()

    /** This app was just unlocked on its own lock screen: its screens show without the key until the user leaves it (BaseActivity). */
    fun markUnlocked() {
        App.app.selfLocked = false
    }
}
