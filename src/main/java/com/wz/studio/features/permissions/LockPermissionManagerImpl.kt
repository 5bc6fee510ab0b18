/*
 * Asks the system about the three grants each time it is called: the overlay setting, the
 * usage-stats app op for this app's uid and package, and whether notifications are enabled.
 */
package com.wz.studio.features.permissions

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class LockPermissionManagerImpl(private val context: Context) : LockPermissionManager {
    override fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)

    override fun hasUsageAccess(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, reads as not granted.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun canPostNotifications(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
