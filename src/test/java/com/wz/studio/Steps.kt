package com.wz.studio

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.*
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.lockapp.patternview.NumpadView
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.provider.LockProvider
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.io.File
import java.time.Duration

/** Shared steps of the screen tests: test apps, following screens, drawing, typing, app rows. */
object Steps {
    /** Runs the main looper, [ms] on from now. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper ([step] ms on each time) until [check] holds. */
    fun until(step: Long = 0, message: () -> String = { "timed out" }, check: () -> Boolean) {
        repeat(500) { idle(step); if (check()) return; Thread.sleep(10) }
        fail(message())
    }

    /** Installs apps, launchable unless told: package to label and category. */
    fun install(vararg apps: Triple<String, String, Int>, launchable: Boolean = true) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        apps.forEach { (pkg, label, category) ->
            val info = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category }
            pm.installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = info })
            if (launchable) pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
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

    /** Clears the lock's let-pass flags that earlier tests may have left set. */
    fun resetLock() {
        LockProvider.skipLock = false
        LockProvider.ignoreNextLock = false
    }

    /** [pkg] comes to the front, as UsageStatsManager reports it. */
    fun front(pkg: String) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java))
        .addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())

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

    /** Types [keys] on the numpad; '<' is its delete key. */
    fun type(numpad: View, keys: String) =
        keys.forEach { numpad.findViewWithTag<View>(if (it == '<') NumpadView.DELETE else it.digitToInt()).performClick() }

    fun RecyclerView.count() = adapter!!.itemCount

    /** The app rows of a list by app name; [page] is the list of a ViewPager2 page, [locked] a row's lock mark. */
    fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .associate { it.findViewById<TextView>(R.id.tvName).text.toString() to it }

    fun page(activity: FragmentActivity, index: Int): RecyclerView =
        activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.rcvApp)

    fun locked(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imgLock).drawable).createdFromResId == R.drawable.ic_lock_app

    /** The device's media as MediaStore lists them: the [files] of the queried uri. */
    class Media(private val files: (Uri) -> List<File>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            files(uri).forEachIndexed { i, f -> addRow(arrayOf(i + 1, f.path)) }
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
