package com.wz.studio.features.dialog

import android.view.View

/** Handles the clicks of [PermissionNotificationDialog]; [action] tells which view was clicked. */
class PermissionNotificationClickListener(
    private val dialog: PermissionNotificationDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 only closes. Any other value asks to allow notifications, then closes even with
        // no listener.
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onAllowNotification()
                dialog.dismiss()
            }
        }
    }

}
