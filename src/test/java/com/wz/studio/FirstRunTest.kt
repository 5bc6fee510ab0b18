/*
 * Walks the first run from the launch screen through the language, onboarding, pattern and
 * app-choice screens, then the home list and the permission screen. Each hop goes through
 * Steps.next, which asserts that the previous activity started the expected class and builds that
 * class with the started intent. A screen out of order therefore fails at the hop where it
 * happens. App.app.sharedPref is checked along the way for the saved pattern and the locked
 * packages.
 */
package com.wz.studio

import android.content.pm.ApplicationInfo
import android.provider.Settings
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.PermissionOverlayActivity
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.firstlock.ChooseAppFirstActivity
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.languages.OnboardingLanguageActivity
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.lockapp.provider.PatternProvider
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.walkthrough.OnboardingActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @Test
    fun firstRunSetsAPatternLocksTheChosenAppsAndHomeShowsThemLocked() = with(Steps) {
        // Three launchable apps in different categories; home later lists all three.
        install(Triple("com.whatsapp", "WhatsApp", ApplicationInfo.CATEGORY_SOCIAL),
            Triple("com.chess", "Chess", ApplicationInfo.CATEGORY_GAME), Triple("com.maps", "Maps", ApplicationInfo.CATEGORY_MAPS))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val language = next(launch, OnboardingLanguageActivity::class.java)
        language.binding.btnDone.performClick()
        val onboarding = next(language, OnboardingActivity::class.java)
        // Three Next taps move through the onboarding pages until the key screen starts.
        repeat(3) { onboarding.binding.btnNext.performClick() }
        val key = next(onboarding, CreateNewKeyActivity::class.java)
        // Dots count row * 3 + column, so 0, 1, 4, 8 is top left, top middle, centre, bottom
        // right; four dots, drawn once to set the pattern and again to confirm it.
        draw(key.binding.layoutPattern, 0, 1, 4, 8)
        assertEquals(key.getString(R.string.confirm_pattern), key.binding.tvTitle.text)
        draw(key.binding.layoutPattern, 0, 1, 4, 8)
        // The confirmed drawing is checked through PatternProvider as the digit string of its
        // dots.
        assertTrue(PatternProvider.matches(App.app.sharedPref, "0148"))

        // WhatsApp comes chosen as a hot app; the user adds Chess and locks
        val choose = next(key, ChooseAppFirstActivity::class.java)
        // rows only sees laid-out children, so this waits until the loaded list shows all three
        // apps.
        until { rows(page(choose, 0)).size == 3 }
        rows(page(choose, 0))["Chess"]!!.performClick()
        choose.binding.btnLock.performClick()
        assertEquals(setOf("com.whatsapp", "com.chess"), App.app.sharedPref.lockedPackages)

        val home = next(choose, MainActivity::class.java)
        until { rows(page(home, 0)).size == 3 }
        // Maps was never chosen, so it is the one row without the lock mark.
        assertEquals(mapOf("Chess" to true, "Maps" to false, "WhatsApp" to true), rows(page(home, 0)).mapValues { locked(it.value) })

        // without the lock permissions home asks for them; once granted the lock starts
        val permissions = start(home, PermissionOverlayActivity::class.java)
        permissions.get().binding.btnOverlay.performClick()
        // The overlay button only opens the system overlay-permission settings; nothing is granted
        // by the tap.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permissions.get()).nextStartedActivity.action)
        grantLockPermissions()
        // Pausing and resuming models the return from settings; on resume the screen starts
        // LockService and finishes itself.
        permissions.pause().resume()
        assertEquals(LockService::class.java.name, shadowOf(permissions.get()).nextStartedService.component?.className)
        assertTrue(permissions.get().isFinishing)
    }
}
