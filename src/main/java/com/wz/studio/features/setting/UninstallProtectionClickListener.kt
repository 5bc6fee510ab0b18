/*
 * Handles taps on the uninstall protection screen: action 0 goes back, and every other action
 * opens a dialog chosen by the activity's isSystemPermissionGranted flag, offering to disable the
 * permission when it is granted or to grant it otherwise.
 */
package com.wz.studio.features.setting

import android.view.View
import com.wz.studio.features.dialog.DisableSystemPermissionDialog
import com.wz.studio.features.dialog.SystemPermissionDialog

class UninstallProtectionClickListener(val activity: UninstallProtectionActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.goBack()
            }
            else -> {
                if (activity.isSystemPermissionGranted) {
                    DisableSystemPermissionDialog().show(activity.supportFragmentManager, "DisableSystemPermissionDialog")
                } else {
                    SystemPermissionDialog().show(activity.supportFragmentManager, "SystemPermissionDialog")
                }
            }
        }
    }
}
