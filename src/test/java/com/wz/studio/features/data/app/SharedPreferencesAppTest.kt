/*
 * Checks that SharedPreferencesApp's paired accessors read and write one stored value, in both
 * directions, and that a second instance reads the same stored values.
 */
package com.wz.studio.features.data.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesAppTest {
    private val prefs by lazy { SharedPreferencesApp(RuntimeEnvironment.getApplication()) }

    @Test
    fun valuesSetUnderOneNameReadBackUnderTheOther() {
        prefs.breakTime = 1234L
        assertEquals(1234L, prefs.breakEndTime())
        prefs.saveBreakEndTime(99L)
        assertEquals(99L, prefs.breakTime)

        prefs.wrongAttempts = 4
        assertEquals(4, prefs.failedCount())
        prefs.saveFailedCount(6)
        assertEquals(6, prefs.wrongAttempts)

        // A setter method and a property, both over the theme id.
        prefs.setLockThemeId(7L)
        assertEquals(7L, prefs.themeId)
        // a second instance reads the same file
        assertEquals(6, SharedPreferencesApp(RuntimeEnvironment.getApplication()).failedCount())
    }
}
