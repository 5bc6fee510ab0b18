/*
 * Runs theme downloads in a foreground service and stores each finished one in the database.
 * onStartCommand sets up the channel, goes foreground, takes the LockTheme from the intent and
 * launches downloadTheme on an IO scope; each start stops itself by its own start id.
 * downloadTheme writes the image under files/themes, inserts a DOWNLOADED row, sets
 * ThemeProvider.isDownloadedChanged and posts ThemeDownloadDone.
 */
package com.wz.studio.features.themelock.service

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

/** Downloads the theme sent with [ACTION_DOWNLOAD] in the foreground, tells of a failed one; stops when its downloads end. */
@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {
    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var themeRepository: ThemeRepository

    /**
     * SupervisorJob keeps one failed download from cancelling the others; IO suits the blocking
     * HTTP and file work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName(getString(R.string.download)).build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.downloading)).build()
        // Entered on every start, even one with no theme, before any work; later starts reuse
        // notification id 1.
        ServiceCompat.startForeground(this, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        // A wrong action or a missing extra gives null: nothing downloads, no failure is posted,
        // and the start just stops.
        val theme = intent?.takeIf { it.action == ACTION_DOWNLOAD }
            ?.let { IntentCompat.getParcelableExtra(it, EXTRA_THEME, LockTheme::class.java) }
        scope.launch {
            theme?.let { downloadTheme(it, File(filesDir, "themes"), themeRepository) ?: EventBus.getDefault().post(BusEvent.ThemeDownloadFailed()) }
            // stopSelf(startId) stops the service only if no later start has arrived, so downloads
            // running in parallel finish first.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_DOWNLOAD = "action_download_theme"
        const val EXTRA_THEME = "extra_theme"
        private const val CHANNEL = "download_theme"
    }
}

/**
 * Fetches the theme's image into [dir] and records it as a downloaded theme (type 0, the file as
 * path and thumbnail), then tells the pages. Returns the stored theme; null, with nothing
 * recorded, when the fetch fails.
 */
suspend fun downloadTheme(theme: LockTheme, dir: File, themeRepository: ThemeRepository): LockTheme? {
    // The file name is the URL's last segment; an imageUrl ending in /ocean.png becomes
    // themes/ocean.png, so two URLs with the same last segment share one file.
    val file = File(dir.apply { mkdirs() }, theme.imageUrl.substringAfterLast('/'))
    try {
        val connection = URL(theme.imageUrl).openConnection() as HttpURLConnection
        try {
            // A reply other than 200 returns null before the file is opened; the finally still
            // disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // Removes a partly written file; only IOException is caught here.
        file.delete()
        return null
    }
    val downloaded = LockTheme(type = 0, categoryId = ThemeCategory.DOWNLOADED, path = file.path, thumbUrl = file.path, imageUrl = theme.imageUrl)
    // copy puts the new row's id on the returned theme; the flag and the event come only after the
    // insert returns.
    return downloaded.copy(id = themeRepository.add(downloaded)).also {
        ThemeProvider.isDownloadedChanged = true
        EventBus.getDefault().post(BusEvent.ThemeDownloadDone())
    }
}
