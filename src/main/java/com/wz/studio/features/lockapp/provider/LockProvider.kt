package com.wz.studio.features.lockapp.provider

import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.model.AppInformation

/** Which apps are locked (kept in SharedPref), the flags that let the next lock pass, and the break rule. */
object LockProvider {
    var ignoreNextLock = false
    /** Other names of [ignoreNextLock]: the service reads and clears the one flag. */
    var skipLock: Boolean get() = ignoreNextLock; set(value) { ignoreNextLock = value }
    var openedBySettings: Boolean get() = ignoreNextLock; set(value) { ignoreNextLock = value }
    var isPurchasing: Boolean get() = ignoreNextLock; set(value) { ignoreNextLock = value }

    class LockBreak(val duration: Long) {
        val durationMillis: Long get() = duration
    }

    /**
     * Break after the sixth wrong try (index 0), the seventh (1) and so on: 30 s, 1 min, 5 min,
     * 15 min, 30 min, then 1 h for every later try.
     */
    private val breakSeconds = longArrayOf(30, 60, 5 * 60, 15 * 60, 30 * 60, 60 * 60)

    fun breakForAttempts(index: Int): LockBreak =
        LockBreak(breakSeconds[index.coerceIn(0, breakSeconds.lastIndex)] * 1000)

    fun lockBreakFor(index: Int): LockBreak = breakForAttempts(index)

    /**
     * Two hours after a break ended the wrong-try count starts again from 0, once: the break end is
     * cleared with it. Until then, a single wrong try soon after a break starts a new break at once;
     * with no break set (0) the count is kept.
     */
    fun resetAfterBreak(sharedPref: SharedPref) {
        val breakEnd = sharedPref.breakTime
        if (breakEnd != 0L && breakEnd + 2 * 60 * 60 * 1000 <= System.currentTimeMillis()) {
            sharedPref.wrongAttempts = 0
            sharedPref.breakTime = 0
        }
    }

    fun isLocked(sharedPref: SharedPref, packageName: String): Boolean =
        packageName in sharedPref.lockedPackages

    fun lockApp(sharedPref: SharedPref, packageName: String) {
        sharedPref.lockedPackages += packageName
    }

    fun unlockApp(sharedPref: SharedPref, packageName: String) {
        sharedPref.lockedPackages -= packageName
    }

    fun lockSelectedApps(sharedPref: SharedPref, apps: Collection<AppInformation>) {
        sharedPref.lockedPackages += apps.map { it.packageName }
    }
}
