package com.wz.studio.features.setting

import android.app.admin.DevicePolicyManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.PopupWindow
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.codehelper.removeSystemPermission
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.provider.LockConfig
import com.wz.studio.features.lockapp.screen.LockUninstallActivity
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.popup.PopupProvider
import com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.time.Duration

/** The screen is built, not created: its Hilt injection joins with App; what is driven here needs only its prefs. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesApp(app)
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).get().apply { sharedPref = prefs }

    @Test
    fun eachSwitchIsKeptWhereTheLockReadsIt() {
        val pattern = PatternLockView(app)
        listOf(true, false).forEach { on ->
            listOf(0, 1, 3).forEach { SettingsCheckedChangeListener(activity, it).onCheckedChanged(null, on) }
            activity.appPrefs.setFingerprintEnabled(on)
            pattern.applySettings(prefs)
            val lock = LockConfig(prefs)
            assertEquals(listOf(if (on) 3 else 0, on, on, on),
                listOf(lock.getLockFeaturesFlag(), pattern.isTactileFeedback, lock.isFingerprintEnabled(), pattern.isPathHidden))
            // and the screen shows them so when it opens again
            assertEquals(List(4) { on }, HomeSettingsViewModel(prefs).switchStates)
        }
    }

    @Test
    fun keyPopupOpensKeyCreationOfTheChosenType() {
        val pinModes = PopupProvider.passwordOptions.map {
            SettingsActivityShowPopupChangePasswordType1(activity, PopupWindow(activity)).invoke(it)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(CreateNewKeyActivity::class.java.name, started.component!!.className)
            assertEquals(true, started.getBooleanExtra("from_settings", false))
            started.getBooleanExtra("pin_mode", false)
        }
        assertEquals(listOf(false, true), pinModes)
    }

    @Test
    fun uninstallProtectionIsTheDeviceAdminAndLocksTheInstaller() {
        val admin = ComponentName(app, AdminReceiver::class.java)
        val policy = shadowOf(app.getSystemService(DevicePolicyManager::class.java))
        activity.onGrantPermission()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java))
        policy.setActiveAdmin(admin)
        val granted = hasSystemPermission(app)

        Robolectric.buildService(LockService::class.java)
            .apply { get().injected = true; get().sharedPref = prefs }.create()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setPackage("com.google.android.packageinstaller")
            .setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val lock = shadowOf(app).nextStartedActivity

        removeSystemPermission(app)
        assertEquals(listOf(true, false), listOf(granted, hasSystemPermission(app)))
        assertEquals(LockUninstallActivity::class.java.name, lock.component!!.className)
        assertEquals("com.google.android.packageinstaller", lock.getStringExtra("extra_package_name"))
    }
}
