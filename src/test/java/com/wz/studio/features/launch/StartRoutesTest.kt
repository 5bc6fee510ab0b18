package com.wz.studio.features.launch

import android.app.Activity
import com.wz.studio.features.PermissionOverlayActivity
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.home.HomeActivity
import com.wz.studio.features.languages.OnboardingLanguageActivity
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.permissions.LockPermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val sharedPref = SharedPreferencesApp(activity)

    private fun permissions(granted: Boolean) = object : LockPermissionManager {
        override fun canDrawOverlays() = granted
        override fun hasUsageAccess() = granted
        override fun canPostNotifications() = false
    }

    @Test
    fun newUserChoosesTheLanguageAndReturningUserUnlocksThisAppFirst() {
        assertEquals(OnboardingLanguageActivity::class.java, LaunchActivity.nextScreen(sharedPref))
        sharedPref.password = "0148"
        assertEquals(LockSelfActivity::class.java, LaunchActivity.nextScreen(sharedPref))
    }

    @Test
    fun homeStartsTheLockWithKeyAndPermissionsElseAsksForThePermissions() {
        sharedPref.password = "0148"
        HomeActivity.startLock(activity, sharedPref, permissions(false))
        assertEquals(PermissionOverlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedService)
        HomeActivity.startLock(activity, sharedPref, permissions(true))
        assertEquals(LockService::class.java.name, shadowOf(activity).nextStartedService.component?.className)
    }
}
