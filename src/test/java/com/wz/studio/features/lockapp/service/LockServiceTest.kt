package com.wz.studio.features.lockapp.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Looper
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.provider.LockProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.time.Duration

/** The service is built by hand (injected = true) until the app's Hilt component joins. */
@RunWith(RobolectricTestRunner::class)
class LockServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesApp(app).apply { password = "0148" }
    private val service = Robolectric.buildService(LockService::class.java)
        .apply { get().injected = true; get().sharedPref = prefs }.create().get()

    /** [packageName] comes to the front; returns the package the overlay then covers. */
    private fun resume(packageName: String): String? {
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // a moment ago: the service asks for events before now
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setPackage(packageName)
            .setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return service.overlayView?.lockedPackage
    }

    @Test
    fun aLockedAppIsCoveredUntilTheKeyAndAgainWhenItComesBack() {
        listOf("chat", "mail", app.packageName).forEach { LockProvider.lockApp(prefs, it) }
        LockData.unlockedPackages.add("mail")
        // this app and an app unlocked until the screen goes off pass
        val covered = listOf(resume(app.packageName), resume("mail"), resume("chat"))
        service.overlayView!!.verifyInput("0148")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // the key removes the overlay; leaving and coming back locks again
        val afterKey = listOf(service.overlayView?.lockedPackage, resume("free"), resume("chat"))
        LockData.unlockedPackages.clear()
        assertEquals(listOf(null, null, "chat"), covered)
        assertEquals(listOf(null, null, "chat"), afterKey)
    }
}
