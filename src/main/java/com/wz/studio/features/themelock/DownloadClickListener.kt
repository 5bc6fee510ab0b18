/*
 * Handles the two buttons of a DownloadActivity, picked by the type passed in. Type 0 starts
 * downloading the activity's lock theme, and any other type closes the screen.
 */
package com.wz.studio.features.themelock

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.themelock.service.DownloadService

class DownloadClickListener(
    private val activity: DownloadActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // No click is acted on without a lock theme. Before the intent is sent, the button
                // is relabelled and disabled so it cannot be tapped again while DownloadService
                // runs in the foreground.
                val theme = activity.lockTheme ?: return
                activity.binding.btnDownload.setText(R.string.downloading)
                activity.binding.btnDownload.isEnabled = false
                val intent = Intent(activity, DownloadService::class.java)
                intent.action = DownloadService.ACTION_DOWNLOAD
                intent.putExtra(DownloadService.EXTRA_THEME, theme)
                ContextCompat.startForegroundService(activity, intent)
            }

            else -> {
                activity.finish()
            }
        }
    }
}
