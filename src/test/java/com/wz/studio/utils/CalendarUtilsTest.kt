/*
 * Robolectric test of the break countdown text for 5 minutes, 65 minutes and a time already past.
 */
package com.wz.studio.utils

import com.wz.studio.features.data.app.SharedPreferencesApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarUtilsTest {
    @Test
    fun showsTheTimeLeftOfTheBreak() {
        val prefs = SharedPreferencesApp(RuntimeEnvironment.getApplication())
        // About 4 min 59.5 s is left, and the text is "04:59", so partial seconds are dropped.
        prefs.breakTime = System.currentTimeMillis() + 5 * 60_000 - 500
        assertEquals("04:59", CalendarUtils.breakTimeLeft(prefs))
        // 65 minutes less half a second shows as "1:04:59", with the hours unpadded.
        prefs.breakTime = System.currentTimeMillis() + 65 * 60_000 - 500
        assertEquals("1:04:59", CalendarUtils.formatBreakTime(prefs))
        prefs.breakTime = System.currentTimeMillis() - 1000
        assertEquals("00:00", CalendarUtils.breakTimeLeft(prefs))
    }
}
