/*
 * Runs as one Robolectric test with native graphics, so views draw into a real bitmap. start
 * resolves the first intent, then for up to ten hops builds each activity and runs the main
 * looper. When an activity started another and finished itself, it follows the new intent. show
 * lays out the activity it stops on and writes a PNG. If ten hops pass without a stop, the test
 * ends with no picture.
 */
package com.wz.studio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the manifest's launcher activity, or -Dstart.activity=<class>,
 * follows the screens it opens, prints which one shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val asked = System.getProperty("start.activity").orEmpty()
        var intent = if (asked.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, asked)
        var activity: Activity
        repeat(10) {
            val component = intent.component!!
            // targetActivity is set when the component names an activity alias; buildActivity
            // needs the real class behind it.
            val target = app.packageManager.getActivityInfo(component, 0).targetActivity ?: component.className
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            // Stops at the first activity that either started nothing or stays open; only one that
            // both started another screen and finished is followed.
            if (next == null || !activity.isFinishing) return show(activity)
            intent = next.setComponent(next.component ?: ComponentName(app, next.`package`!!))
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // Exact specs lay the decor view out as a 1080 by 1920 screen, matching the bitmap size,
        // whatever the test display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Named by the activity's simple class name, so a later run for the same screen overwrites
        // the picture.
        val file = File("target/start-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START shows ${activity.javaClass.name}; picture: ${file.absolutePath}")
    }
}
