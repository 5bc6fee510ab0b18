/*
 * Formats the time left until a stored end time as a countdown string, and gives two more entry
 * points that read that same end time.
 */
package com.wz.studio.utils

import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.provider.LockConfig
import java.util.Locale

object CalendarUtils {
    /** Time left of the stored break (SharedPref.breakTime, an end time in ms): "04:59", or "1:04:59" from an hour. */
    fun formatBreakTime(sharedPref: SharedPref): String {
        // An end time already passed clamps to 0, so it reads "00:00"; division by 1000 drops
        // leftover milliseconds, so 59,999 ms left shows "00:59".
        val seconds = maxOf(0L, sharedPref.breakTime - System.currentTimeMillis()) / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds % 60)
    }

    /**
     * SharedPreferencesApp is accepted wherever SharedPref is, so this reads the same breakTime
     * value.
     */
    fun breakTimeLeft(sharedPref: SharedPreferencesApp): String = formatBreakTime(sharedPref)

    fun formatLockoutTime(lockConfig: LockConfig): String = formatBreakTime(lockConfig.sharedPref)
}
