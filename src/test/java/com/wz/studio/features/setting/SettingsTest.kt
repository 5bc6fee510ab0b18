package com.wz.studio.features.setting

import android.app.admin.DevicePolicyManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.screen.LockUninstallActivity
import com.wz.studio.features.lockapp.service.LockService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun uninstallProtectionLocksTheInstaller() {
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        Robolectric.buildService(LockService::class.java)
            .apply { get().injected = true; get().sharedPref = SharedPreferencesApp(app) }.create()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setPackage("com.google.android.packageinstaller")
            .setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(LockUninstallActivity::class.java.name, lock.component!!.className)
        assertEquals("com.google.android.packageinstaller", lock.getStringExtra("extra_package_name"))
    }
}
