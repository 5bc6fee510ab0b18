package com.wz.studio.features.dialog

import android.view.View

/** Handles the clicks of [SystemPermissionDialog]; [action] tells which view was clicked. */
class SystemPermissionClickListener(
    private val dialog: SystemPermissionDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 only closes. Any other value asks to grant the permission, then closes even
        // with no listener.
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onGrantPermission()
                dialog.dismiss()
            }
        }
    }

}
