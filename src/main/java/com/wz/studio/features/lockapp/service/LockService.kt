package com.wz.studio.features.lockapp.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.screen.LockEmptyActivity
import com.wz.studio.features.lockapp.screen.LockUninstallActivity
import com.wz.studio.features.lockapp.screen.OverlayViewLockApp
import com.wz.studio.features.themelock.LockThemeActivity
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.PatternTheme
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Watches which app comes to the front and covers a locked one with [OverlayViewLockApp] until
 * the right key is entered. An unlocked app stays open until another app comes to the front or
 * the screen goes off; under relock option 3 the overlay also records it in
 * [LockData.unlockedPackages], which is kept until the screen goes off. With uninstall protection
 * on, the package installer opens LockUninstallActivity, whose own resume does not count as a change.
 */
@AndroidEntryPoint
class LockService : Hilt_LockService() {
    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var imageRepository: ImageRepository

    @Inject
    lateinit var themeRepository: ThemeRepository

    /** The lock overlay on screen, or null. */
    var overlayView: OverlayViewLockApp? = null
        private set
    var lockTheme: LockTheme? = null
    var patternTheme: PatternTheme? = null

    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())
    private val windowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    /** The app last seen coming to the front; a lock is decided only when it changes. */
    private var currentPackage: String? = null

    private val poll = object : Runnable {
        override fun run() {
            lastResumedPackage()?.let { onForeground(it) }
            handler.postDelayed(this, POLL_MILLIS)
        }
    }

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LockData.unlockedPackages.clear()
            LockData.lockBlock.clear()
            // The app in front is locked again when the screen comes back on.
            currentPackage = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.lock_service_channel)).build()
        )
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_lock_app)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_service_running)).setOngoing(true).build()
        )
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        if (sharedPref.lockThemeId != -1L) scope.launch { lockTheme = themeRepository.theme(sharedPref.lockThemeId) }
        handler.post(poll)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacks(poll)
        unregisterReceiver(screenOffReceiver)
        removeOverlay()
        scope.cancel()
        instance = null
        super.onDestroy()
    }

    /** Unlocks the overlay as the right key does (the fingerprint matched). */
    fun onAuthenticated() {
        overlayView?.verifyInput(sharedPref.password)
    }

    /** The app whose activity came to the front last in the past seconds; LockEmptyActivity, which opens beside the overlay, and LockUninstallActivity do not count. */
    private fun lastResumedPackage(): String? {
        val now = System.currentTimeMillis()
        val events = (getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager).queryEvents(now - WINDOW_MILLIS, now) ?: return null
        val event = UsageEvents.Event()
        var packageName: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // ACTIVITY_RESUMED has the value MOVE_TO_FOREGROUND had before API 29.
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.className != LockEmptyActivity::class.java.name &&
                event.className != LockUninstallActivity::class.java.name)
                packageName = event.packageName
        }
        return packageName
    }

    private fun onForeground(packageName: String) {
        if (packageName == currentPackage) return
        currentPackage = packageName
        removeOverlay()
        val lock = needsLock(packageName)
        val letPass = LockProvider.ignoreNextLock
        // The flag lets one trip out of this app pass: it ends at the next locked app or back here.
        if (lock || packageName == this.packageName) LockProvider.ignoreNextLock = false
        if (packageName in PACKAGE_INSTALLERS && packageName !in LockData.lockBlock && hasSystemPermission(this)) startActivity(
            Intent(this, LockUninstallActivity::class.java).putExtra("extra_package_name", packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ) else if (lock && !letPass) showOverlay(packageName)
    }

    /** Whether [packageName] coming to the front is covered: locked, not this app, not unlocked until the screen goes off under relock option 3. */
    private fun needsLock(packageName: String): Boolean = packageName != this.packageName &&
        (sharedPref.relockOption() != 3 || packageName !in LockData.unlockedPackages) && LockProvider.isLocked(sharedPref, packageName)

    private fun showOverlay(packageName: String) {
        val overlay = OverlayViewLockApp(this, animateIcon = true)
        overlay.lockedPackage = packageName
        runCatching { packageManager.getApplicationInfo(packageName, 0) }.getOrNull()?.let {
            val icon = packageManager.getApplicationIcon(it)
            overlay.binding.cvIcon.setImageDrawable(icon)
            overlay.binding.imgIcon.setImageDrawable(icon)
            overlay.binding.tvName.text = packageManager.getApplicationLabel(it)
        }
        overlay.applyTheme(lockTheme, patternTheme)
        overlay.onUnlockAppSuccess = { removeOverlay() }
        overlay.onCloseOverlayToShowLockTheme = {
            removeOverlay()
            startActivity(Intent(this, LockThemeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT
        )
        windowManager.addView(overlay, params)
        overlayView = overlay
        // The fingerprint and the intruder camera need an activity: LockEmptyActivity, under the overlay.
        if (sharedPref.isFingerprintEnabled || sharedPref.isCameraCaptureEnabled) startActivity(
            Intent(this, LockEmptyActivity::class.java).putExtra("extra_package_name_lock", packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun removeOverlay() {
        val overlay = overlayView ?: return
        overlayView = null
        windowManager.removeView(overlay)
        EventBus.getDefault().post(BusEvent.NeedFinishEmptyActivity())
    }

    companion object {
        private const val CHANNEL_ID = "lock_service"
        private const val NOTIFICATION_ID = 1
        private const val POLL_MILLIS = 500L
        private const val WINDOW_MILLIS = 10_000L
        /** With uninstall protection on, these open LockUninstallActivity. */
        private val PACKAGE_INSTALLERS = setOf("com.google.android.packageinstaller", "com.android.packageinstaller")

        /** The running service, or null. */
        var instance: LockService? = null
            private set

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, LockService::class.java))
        }
    }
}
