package com.wz.studio.features.setting

import android.app.admin.DeviceAdminReceiver

/** The device admin that uninstall protection makes the app (codehelper.hasSystemPermission). */
class AdminReceiver : DeviceAdminReceiver()
