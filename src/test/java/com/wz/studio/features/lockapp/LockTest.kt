/*
 * Exercises the app lock as LockService runs it under Robolectric: prefs holds the key and the
 * locked packages, startService() grants permissions and starts the service through HomeActivity,
 * and front() brings a package forward and returns the lock overlay then in the window manager, or
 * null. Tests set preferences before startService() where the service needs them at start, and
 * lock state is reset when each test instance is built and after each test. Besides the overlay,
 * the tests reach the wrong-try break, intruder photos, fingerprint unlock, this app's own lock,
 * uninstall and data screens, and relocking after the screen goes off.
 */
package com.wz.studio.features.lockapp

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.view.WindowManager
import androidx.camera.core.ImageCapture
import com.applock.lockapps.password.guard.applocker.R
import com.wei.android.lib.fingerprintidentify.base.FingerprintSensor
import com.wz.studio.Steps
import com.wz.studio.Steps.draw
import com.wz.studio.Steps.grantLockPermissions
import com.wz.studio.Steps.idle
import com.wz.studio.Steps.resetLock
import com.wz.studio.Steps.type
import com.wz.studio.Steps.until
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.features.camera.IntruderCaptureActivity
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.home.HomeActivity
import com.wz.studio.features.lockapp.screen.LockDataActivity
import com.wz.studio.features.lockapp.screen.LockEmptyActivity
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.lockapp.screen.LockUninstallActivity
import com.wz.studio.features.lockapp.screen.OverlayViewLockApp
import com.wz.studio.features.lockapp.screen.PhotoSavedCallback
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.permissions.LockPermissionManagerImpl
import com.wz.studio.features.setting.AdminReceiver
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** The lock from LockService, as the user meets it. Key: pattern 0148 (dot indices), apps chat and mail locked. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Three locked packages, this app's own among them; "chat" and "mail" serve as package names,
     * and some tests switch to the PIN 2580 midway.
     */
    private val prefs = SharedPreferencesApp(app).apply { password = "0148"; lockedPackages = setOf("chat", "mail", app.packageName) }
    /**
     * Set only by startService(); reading it earlier throws.
     */
    private lateinit var service: LockService
    /**
     * Runs when each test instance is built, after prefs above is written, since initializers run
     * in declaration order.
     */
    init { resetLock() }

    @After
    fun reset() {
        // The sensor is turned off before the lock reset so one test's fingerprint setup does not
        // carry into the next.
        FingerprintSensor.disable()
        resetLock()
    }

    /** Home starts the lock once the overlay and usage access are granted. */
    private fun startService() {
        grantLockPermissions()
        // HomeActivity asks for the service to start; the intent it used is taken back and the
        // service is built, created and given one start command by hand.
        HomeActivity.startLock(app, prefs, LockPermissionManagerImpl(app))
        service = Robolectric.buildService(LockService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
    }

    /**
     * Returns the single OverlayViewLockApp added to the window manager, or null; singleOrNull
     * throws if two were added.
     */
    private fun overlay() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        .views.filterIsInstance<OverlayViewLockApp>().singleOrNull()

    /** [pkg] comes to the front; returns the lock overlay then on screen. */
    private fun front(pkg: String): OverlayViewLockApp? {
        Steps.front(pkg)
        // Half a second of idling gives the service time to see the new foreground package before
        // the overlay is checked.
        idle(500)
        return overlay()
    }

    private fun unlock(overlay: OverlayViewLockApp) {
        // Dots 0, 1, 4 and 8 are the stored key; the wait lets the overlay go.
        draw(overlay.binding.layoutPattern, 0, 1, 4, 8)
        idle(300)
    }

    @Test
    fun aLockedAppIsCoveredUntilTheRightPatternOrPin() {
        startService()
        // An unlisted package and this app itself get no overlay.
        val passed = listOf(front("free"), front(app.packageName))
        val overlay = front("chat")!!
        unlock(overlay)
        val afterPattern = overlay()
        // Switching to PIN mode with a new key takes effect on the next overlay, which mail's PIN
        // entry then unlocks.
        prefs.isPinMode = true
        prefs.password = "2580"
        type(front("mail")!!.binding.layoutInputPin, "1<2580")
        idle(300)
        assertEquals(listOf(null, null, "chat", null, null), passed + listOf(overlay.lockedPackage, afterPattern, overlay()))
    }

    @Test
    fun eachWrongTryShowsTheErrorAndTheSixthStartsABreakThatANewOverlayKeeps() {
        // a break that ended over two hours ago clears its count, once
        prefs.breakTime = System.currentTimeMillis() - 3 * 60 * 60 * 1000L
        // Five tries are stored, but with that old break the first wrong try below starts no
        // break.
        prefs.wrongAttempts = 5
        startService()
        val first = front("chat")!!.binding.layoutPattern
        draw(first, 0, 1, 2)
        // The wrong pattern shows the error state at once and clears it within a second.
        val error = first.isErrorState
        idle(1000)
        val cleared = !first.isErrorState
        // the count goes on in a new overlay, past this app's own lock screen
        front("free")
        Robolectric.buildActivity(LockSelfActivity::class.java).setup()
        val overlay = front("chat")!!
        val pattern = overlay.binding.layoutPattern
        // Four more wrong tries make five and the break layout stays hidden; the sixth starts the
        // break.
        repeat(4) { draw(pattern, 0, 1, 2) }
        val before = overlay.binding.layoutBreak.visibility
        draw(pattern, 0, 1, 2)
        // The stored end of the break, which the next overlay must leave unchanged.
        val end = prefs.breakTime
        val shown = overlay.binding.tvTimeBreak.text
        front("free")
        // A fresh overlay for chat shows the running break with the same end time.
        val next = front("chat")!!
        assertEquals(listOf(true, true, View.GONE, View.VISIBLE, end), listOf(error, cleared, before, next.binding.layoutBreak.visibility, prefs.breakTime))
        // a 30 s break: its time left, mm:ss
        val left = Regex(app.getString(R.string.can_not_input_password_value, "00:[23]\\d"))
        assertTrue(listOf(shown, next.binding.tvTimeBreak.text).all { left.matches(it) })
    }

    /**
     * EventBus subscriber that counts requests for an intruder photo; class and method are public
     * so EventBus can find and call them.
     */
    class PhotoRequests {
        var count = 0

        @Subscribe
        fun onTakePhoto(event: BusEvent.NeedTakePhotoEmptyActivity) { count++ }
    }

    @Test
    fun everyNthWrongTryAsksForAPhotoAndSavedPhotosAreListedAndDeleted() {
        // With capture on and a threshold of 2, five wrong tries ask for a photo at the second and
        // fourth, so two requests are counted.
        prefs.isCameraCaptureEnabled = true
        prefs.captureThreshold = 2
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val requests = PhotoRequests().also { EventBus.getDefault().register(it) }
        startService()
        val overlay = front("chat")!!
        repeat(5) { draw(overlay.binding.layoutPattern, 0, 1, 2) }
        // Unregistered before the photos are delivered by hand.
        EventBus.getDefault().unregister(requests)
        // CameraX cannot bind here: the photos come in where takePicture's callback is called
        val lock = Robolectric.buildActivity(LockSelfActivity::class.java).setup().get()
        val files = (1..2).map { File(app.filesDir, "$it.jpeg").apply { writeText("jpeg") } }
        files.forEachIndexed { i, f -> PhotoSavedCallback(lock, i.toLong(), f).onImageSaved(ImageCapture.OutputFileResults(null)) }
        // The service's repository is read under runBlocking until both photos are stored.
        until { runBlocking { service.imageRepository.images() }.size == 2 }
        val screen = Robolectric.buildActivity(IntruderCaptureActivity::class.java).setup().get()
        val list = screen.binding.rcvImage
        until { list.childCount == 2 }
        // Long-pressing selects the older photo, the first file, for the delete button; only that
        // file is gone afterwards.
        list.getChildAt(1).performLongClick() // the older photo: newest first
        screen.binding.btnDelete.performClick()
        until { list.adapter!!.itemCount == 1 }
        assertEquals(2, requests.count)
        assertEquals(listOf(false, true), files.map { it.exists() })
    }

    @Test
    fun fingerprintUnlocksWithTheSensorAndOffersEnrolmentWithoutAFinger() {
        // Fingerprint is on in preferences but no sensor is enabled, so the finger button is
        // hidden.
        prefs.setFingerprintEnabled(true)
        val hidden = Robolectric.buildActivity(LockSelfActivity::class.java).setup().get().binding.btnFinger.visibility
        // A sensor with no enrolled finger shows the button, and tapping the fingerprint text
        // offers enrolment through SetupFingerDialog.
        FingerprintSensor.enable(registered = false)
        val lock = Robolectric.buildActivity(LockSelfActivity::class.java).setup().get()
        lock.binding.tvFingerprint.performClick()
        idle()
        (lock.supportFragmentManager.findFragmentByTag("SetupFingerDialog") as SetupFingerDialog).getBinding().btnOk.performClick()
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, shadowOf(lock).nextStartedActivity.action)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(hidden, lock.binding.btnFinger.visibility))

        FingerprintSensor.enable()
        startService()
        front(app.packageName) // back from the enrolment settings, which the lock let pass
        val overlay = front("chat")!!
        // The LockEmptyActivity the service then started is built from its intent.
        Robolectric.buildActivity(LockEmptyActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // A failed touch counts as a wrong try and shows the error; a matching one removes the
        // overlay.
        FingerprintSensor.touch(false)
        assertEquals(listOf(true, 1), listOf(overlay.binding.layoutPattern.isErrorState, prefs.wrongAttempts))
        FingerprintSensor.touch(true)
        idle(300)
        assertNull(overlay())
    }

    @Test
    fun thisAppTheUninstallerAndTheDataScreenOpenOnlyWithTheKey() {
        grantLockPermissions()
        val selfScreen = Robolectric.buildActivity(LockSelfActivity::class.java).setup()
        val self = selfScreen.get()
        // Nothing opens before the key is drawn.
        assertNull(shadowOf(self).nextStartedActivity)
        draw(self.binding.layoutPattern, 0, 1, 4, 8)
        val home = shadowOf(self).nextStartedActivity
        // The right pattern opens a home screen whose class name starts with MainActivity and
        // finishes the lock screen.
        assertTrue(home.component!!.className.startsWith("com.wz.studio.features.home.MainActivity"))
        assertTrue(self.isFinishing)
        // home shows without the key; after the user leaves the app, it asks for the key again on return
        val screen = Robolectric.buildActivity(Class.forName(home.component!!.className) as Class<Activity>, home).setup()
        selfScreen.pause().stop().destroy()
        val asked = listOf(shadowOf(screen.get()).nextStartedActivity).also { screen.pause().stop().restart().resume() }
        assertEquals(listOf(null, LockSelfActivity::class.java.name), (asked + shadowOf(screen.get()).nextStartedActivity).map { it?.component?.className })

        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        prefs.isPinMode = true
        prefs.password = "2580"
        startService()
        assertEquals("chat", front("chat")?.lockedPackage) // this app's unlock lets no other app pass
        // With the installer package in front, the service starts LockUninstallActivity carrying
        // that package name.
        front("com.google.android.packageinstaller")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockUninstallActivity::class.java.name, started.component!!.className)
        assertEquals("com.google.android.packageinstaller", started.getStringExtra("extra_package_name"))
        val uninstall = Robolectric.buildActivity(LockUninstallActivity::class.java, started).setup().get()
        // The first entry leaves the screen open; one more digit completes the PIN and it
        // finishes.
        type(uninstall.binding.layoutInputPin, "1<258")
        val waiting = uninstall.isFinishing
        type(uninstall.binding.layoutInputPin, "0")
        assertEquals(listOf(false, true), listOf(waiting, uninstall.isFinishing))
        // an installer this app cannot see keeps the screen's own title, and nothing crashes
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        val hidden = Robolectric.buildActivity(LockUninstallActivity::class.java, Intent(started).putExtra("extra_package_name", "hidden")).setup().get()
        // Sleeping and then idling gives delayed work time to run and post its results.
        Thread.sleep(500)
        idle()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf(null, false), listOf(crash, hidden.isFinishing))

        // A 2048-byte cache file makes the shown cache size non-zero before clearing.
        File(app.cacheDir, "cached").writeBytes(ByteArray(2048))
        val dataScreen = Robolectric.buildActivity(LockDataActivity::class.java).setup().get()
        val data = dataScreen.binding
        // Before the PIN the lock layout shows and the clear-data layout is hidden; after it the
        // two swap.
        val locked = listOf(data.layoutLock.visibility, data.layoutClearData.visibility)
        type(data.layoutInputPin, "2580")
        val cache = data.tvCacheSize.text.toString()
        // After clearing, the cache size reads zero as Formatter formats it.
        data.btnClearCache.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE), locked + listOf(data.layoutLock.visibility, data.layoutClearData.visibility))
        assertEquals(listOf(true, true, Formatter.formatFileSize(app, 0)),
            listOf(cache != Formatter.formatFileSize(app, 0), data.tvDataSize.text.isNotEmpty(), data.tvCacheSize.text.toString()))
        data.btnBack.performClick() // the purchase offer; no product is loaded (unpaid)
        idle()
        assertTrue(dataScreen.supportFragmentManager.fragments.single() is PayErrorDialog)
    }

    @Test
    fun anUnlockedAppStaysOpenUntilTheScreenGoesOffOrIsLockedAgainAtOnceAsStored() {
        prefs.setRelockAfterScreenOff(true)
        startService()
        // Unlocked once, chat stays open after leaving and coming back.
        unlock(front("chat")!!)
        front("free")
        val keptOpen = front("chat")
        // Turning the screen off brings the overlay back.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(500)
        unlock(overlay()!!)
        // With the setting off, leaving chat and returning locks it again at once.
        prefs.setRelockAfterScreenOff(false)
        front("free")
        assertEquals(listOf(null, "chat"), listOf(keptOpen, front("chat")?.lockedPackage))
    }
}
