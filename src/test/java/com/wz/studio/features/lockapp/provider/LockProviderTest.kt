/*
 * Checks LockProvider and PatternProvider against real preferences: an empty key never matches,
 * the break length per wrong-try count, and the locked package set.
 */
package com.wz.studio.features.lockapp.provider

import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.firstlock.model.AppInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockProviderTest {
    /**
     * A new wrapper each call over the same app preferences, so writes from one call are read by
     * the next.
     */
    private fun prefs() = SharedPreferencesApp(RuntimeEnvironment.getApplication())

    @Test
    fun anEmptyKeyNeverMatchesEvenWithNoneStored() = assertFalse(PatternProvider.matches(prefs(), ""))

    @Test
    fun breakGrowsWithWrongTriesThenStaysAnHour() {
        // Attempt counts 0 to 7 give breaks of 0.5, 1, 5, 15, 30 minutes, then an hour from count
        // 5 on.
        val minutes = (0..7).map { LockProvider.breakForAttempts(it).durationMillis / 1000.0 / 60 }
        assertEquals(listOf(0.5, 1.0, 5.0, 15.0, 30.0, 60.0, 60.0, 60.0), minutes)
        assertEquals(LockProvider.breakForAttempts(3).durationMillis, LockProvider.lockBreakFor(3).duration)
    }

    @Test
    fun lockedAppsAreKeptInPreferences() {
        LockProvider.lockSelectedApps(
            prefs(),
            listOf(AppInformation("com.a", "A", 0), AppInformation("com.b", "B", 0))
        )
        LockProvider.unlockApp(prefs(), "com.a")
        LockProvider.lockApp(prefs(), "com.c")
        // Locking a and b, unlocking a and locking c leaves b and c.
        assertEquals(setOf("com.b", "com.c"), prefs().lockedPackages)
        assertTrue(LockProvider.isLocked(prefs(), "com.b"))
        assertFalse(LockProvider.isLocked(prefs(), "com.a"))
    }
}
