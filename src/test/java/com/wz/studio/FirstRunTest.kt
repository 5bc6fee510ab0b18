package com.wz.studio

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.*
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.PermissionOverlayActivity
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.firstlock.ChooseAppFirstActivity
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.languages.OnboardingLanguageActivity
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.provider.PatternProvider
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.walkthrough.OnboardingActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/** Shared steps of the job tests: test apps, following screens, drawing, app rows. */
object Job {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(check: () -> Boolean) {
        repeat(500) { if (check()) return; Thread.sleep(10); idle() }
        fail("timed out")
    }

    /** Installs launchable apps: package to label and category. */
    fun install(vararg apps: Triple<String, String, Int>) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        apps.forEach { (pkg, label, category) ->
            val info = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category }
            pm.installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = info })
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().also { it.activityInfo = ActivityInfo().also { a -> a.packageName = pkg; a.applicationInfo = info } })
        }
    }

    /** The screen [from] opened, started with its intent. */
    fun <A : Activity> start(from: Activity, cls: Class<A>): ActivityController<A> {
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    fun <A : Activity> next(from: Activity, cls: Class<A>): A = start(from, cls).get()

    /** Grants the overlay and usage access LockService needs. */
    fun grantLockPermissions() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Drags a finger across the dots ([dots] as row * 3 + column) of the pattern view. */
    fun draw(view: PatternLockView, vararg dots: Int) {
        val t = SystemClock.uptimeMillis()
        val points = dots.map { (it % 3 + 0.5f) * view.width / 3 to (it / 3 + 0.5f) * view.height / 3 }
        (points + points.last()).forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i > dots.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0))
        }
        idle()
    }

    /** The app rows of a list by app name; [page] is the list of a ViewPager2 page, [locked] a row's lock mark. */
    fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .associate { it.findViewById<TextView>(R.id.tvName).text.toString() to it }

    fun page(activity: FragmentActivity, index: Int): RecyclerView =
        activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.rcvApp)

    fun locked(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imgLock).drawable).createdFromResId == R.drawable.ic_lock_app
}

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @Test
    fun firstRunSetsAPatternLocksTheChosenAppsAndHomeShowsThemLocked() = with(Job) {
        install(Triple("com.whatsapp", "WhatsApp", ApplicationInfo.CATEGORY_SOCIAL),
            Triple("com.chess", "Chess", ApplicationInfo.CATEGORY_GAME), Triple("com.maps", "Maps", ApplicationInfo.CATEGORY_MAPS))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val language = next(launch, OnboardingLanguageActivity::class.java)
        language.binding.btnDone.performClick()
        val onboarding = next(language, OnboardingActivity::class.java)
        repeat(3) { onboarding.binding.btnNext.performClick() }
        val key = next(onboarding, CreateNewKeyActivity::class.java)
        draw(key.binding.layoutPattern, 0, 1, 4, 8)
        assertEquals(key.getString(R.string.confirm_pattern), key.binding.tvTitle.text)
        draw(key.binding.layoutPattern, 0, 1, 4, 8)
        assertTrue(PatternProvider.matches(App.app.sharedPref, "0148"))

        // WhatsApp comes chosen as a hot app; the user adds Chess and locks
        val choose = next(key, ChooseAppFirstActivity::class.java)
        until { rows(page(choose, 0)).size == 3 }
        rows(page(choose, 0))["Chess"]!!.performClick()
        choose.binding.btnLock.performClick()
        assertEquals(setOf("com.whatsapp", "com.chess"), App.app.sharedPref.lockedPackages)

        val home = next(choose, MainActivity::class.java)
        until { rows(page(home, 0)).size == 3 }
        assertEquals(mapOf("Chess" to true, "Maps" to false, "WhatsApp" to true), rows(page(home, 0)).mapValues { locked(it.value) })

        // without the lock permissions home asks for them; once granted the lock starts
        val permissions = start(home, PermissionOverlayActivity::class.java)
        permissions.get().binding.btnOverlay.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permissions.get()).nextStartedActivity.action)
        grantLockPermissions()
        permissions.pause().resume()
        assertEquals(LockService::class.java.name, shadowOf(permissions.get()).nextStartedService.component?.className)
        assertTrue(permissions.get().isFinishing)
    }
}
