package com.wz.studio.features.permissions

/** The permissions LockService needs: to draw the lock overlay, to see which app is in front, and to post its notification. */
interface LockPermissionManager {
    fun canDrawOverlays(): Boolean
    fun hasUsageAccess(): Boolean
    fun canPostNotifications(): Boolean
}
