package com.wz.studio.features.lockapp.screen

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.features.data.app.SharedPreferencesApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OverlayViewLockAppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesApp(app).apply { password = "0148" }
    private var unlocks = 0

    private fun overlay() = OverlayViewLockApp(app, animateIcon = false).also { it.onUnlockAppSuccess = { unlocks++ } }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theStoredPatternUnlocksAfterItsDelayAndAWrongOneDoesNot() {
        val overlay = overlay()
        overlay.verifyInput("0147")
        idle(2000)
        assertEquals(0, unlocks)
        overlay.verifyInput("0148")
        idle(299)
        assertEquals(0, unlocks)
        idle(1)
        assertEquals(1, unlocks)
        assertEquals(0, prefs.wrongAttempts)
    }

    @Test
    fun theStoredPinTypedOnTheNumpadUnlocks() {
        prefs.isPinMode = true
        val overlay = overlay()
        "0148".forEach { overlay.binding.layoutInputPin.findViewWithTag<View>(it.digitToInt()).performClick() }
        idle(300)
        assertEquals(1, unlocks)
    }

    @Test
    fun theSixthWrongTryStartsABreakThatANewOverlayKeeps() {
        val overlay = overlay()
        repeat(5) { overlay.verifyInput("1") }
        assertEquals(View.GONE, overlay.binding.layoutBreak.visibility)
        overlay.verifyInput("1")
        val end = prefs.breakTime
        assertTrue(end > System.currentTimeMillis())
        assertEquals(View.VISIBLE, overlay.binding.layoutBreak.visibility)

        val next = overlay()
        app.getSystemService(WindowManager::class.java)!!.addView(next, WindowManager.LayoutParams())
        idle(0) // the first traversal attaches it
        assertEquals(View.VISIBLE, next.binding.layoutBreak.visibility)
        assertEquals(end, prefs.breakTime)
    }

    class PhotoRequests {
        var count = 0

        @Subscribe
        fun onTakePhoto(event: BusEvent.NeedTakePhotoEmptyActivity) { count++ }
    }

    @Test
    fun withIntruderPhotosOnEveryNthWrongTryAsksForAPhoto() {
        prefs.isCameraCaptureEnabled = true
        prefs.captureThreshold = 2
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val requests = PhotoRequests()
        EventBus.getDefault().register(requests)
        val overlay = overlay()
        repeat(5) { overlay.verifyInput("1") }
        EventBus.getDefault().unregister(requests)
        assertEquals(2, requests.count)
    }
}
