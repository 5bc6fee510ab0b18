package com.wz.studio.utils

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** Runtime permission checks for the activity it is made for. */
class PermissionManager(private val activity: AppCompatActivity) {
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun isGranted(permission: String): Boolean = hasPermission(permission)
}
