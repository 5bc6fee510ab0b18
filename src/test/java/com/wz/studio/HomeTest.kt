/*
 * Home screen tests that start from two installed apps, the stored pattern "0148" and Chess
 * already locked. They cover a second launch that goes to LockSelfActivity, where only the right
 * pattern reaches MainActivity. They also cover locking and unlocking from the home list and from
 * search on MainActivity2, and the start of two other screens.
 */
package com.wz.studio

import android.content.pm.ApplicationInfo.CATEGORY_GAME
import android.content.pm.ApplicationInfo.CATEGORY_MAPS
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.home.MainActivity2
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.screen.EmptyActivity
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.test.TestViewActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val prefs get() = App.app.sharedPref

    @Before
    fun keyAndApps() {
        Steps.install(Triple("com.chess", "Chess", CATEGORY_GAME), Triple("com.maps", "Maps", CATEGORY_MAPS))
        prefs.password = "0148"
        prefs.lockedPackages = setOf("com.chess")
    }

    @Test
    fun secondStartAsksForTheKeyThenHomeLocksAndUnlocksApps() = with(Steps) {
        // Granted before launch, so home starts LockService instead of sending the user to the
        // permission screen.
        grantLockPermissions()
        val lock = next(Robolectric.buildActivity(LaunchActivity::class.java).setup().get(), LockSelfActivity::class.java)
        // 0, 1, 4, 7 differs from the stored "0148" only in the last dot: the view turns to its
        // error state and no screen starts.
        draw(lock.binding.layoutPattern, 0, 1, 4, 7)
        assertTrue(lock.binding.layoutPattern.isErrorState)
        assertNull(shadowOf(lock).nextStartedActivity)
        draw(lock.binding.layoutPattern, 0, 1, 4, 8)
        val home = next(lock, MainActivity::class.java)
        assertTrue(lock.isFinishing)
        assertEquals(LockService::class.java.name, shadowOf(home).nextStartedService.component?.className)

        until { rows(page(home, 0)).size == 2 }
        // Tapping unlocked Maps locks it at once, while tapping locked Chess opens
        // UnlockAppDialog, whose OK button is needed before Chess is unlocked.
        rows(page(home, 0))["Maps"]!!.performClick()
        rows(page(home, 0))["Chess"]!!.performClick()
        // Runs the looper so the dialog fragment is committed before findFragmentByTag looks for
        // it.
        idle()
        (home.supportFragmentManager.findFragmentByTag("UnlockAppDialog") as UnlockAppDialog).getBinding().btnOk.performClick()
        idle()
        assertEquals(setOf("com.maps"), prefs.lockedPackages)
        assertEquals(mapOf("Chess" to false, "Maps" to true), rows(page(home, 0)).mapValues { locked(it.value) })
    }

    @Test
    fun searchFindsAnAppByNameAndATapLocksIt() = with(Steps) {
        // MainActivity2 is built directly, with no launch or lock screen before it.
        val home = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        home.binding.btnSearch.performClick()
        // Upper-case "MAP" still finds "Maps", so the search does not depend on case.
        home.binding.edtSearch.setText("MAP")
        until { rows(home.binding.rcvSearch).keys == setOf("Maps") }
        rows(home.binding.rcvSearch)["Maps"]!!.performClick()
        idle()
        assertTrue(locked(rows(home.binding.rcvSearch)["Maps"]!!))
        // Chess stays locked from @Before; Maps is added to the set.
        assertEquals(setOf("com.chess", "com.maps"), prefs.lockedPackages)
        assertEquals(View.VISIBLE, home.binding.btnPremium.visibility) // unpaid: premium is offered
    }

    @Test
    fun testScreenIsInjectedFromTheAppComponentAndTheEmptyScreenOpens() {
        // Its sharedPref field must be the very App.app.sharedPref instance, not just an equal
        // copy.
        val test = Robolectric.buildActivity(TestViewActivity::class.java).setup().get()
        assertSame(App.app.sharedPref, test.sharedPref)
        assertNotNull(ViewModelProvider(test)[LockViewModel::class.java])
        assertTrue(test.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is PatternLockView)
        // EmptyActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(EmptyActivity::class.java).setup().get().isFinishing)
    }
}
