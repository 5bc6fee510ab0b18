/*
 * Reuses the lock-message layout with the notification text and an allow label on OK. Cancel and
 * OK each get a PermissionNotificationClickListener holding this dialog, with action 0 for cancel
 * and 1 for OK; that listener decides what each action does.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import dagger.hilt.android.AndroidEntryPoint

/** Asks to allow notifications; the screen that opened it requests them. */
@AndroidEntryPoint
class PermissionNotificationDialog : Hilt_PermissionNotificationDialog<DialogLockMessageBinding>() {

    /**
     * Null when the host activity does not implement PermissionNotificationDialogListener; it is
     * read again on each access, so it follows the current activity.
     */
    val listener get() = activity as? PermissionNotificationDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.permission_notification_des)
        getBinding().btnOk.setText(R.string.permission_allow)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener(PermissionNotificationClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(PermissionNotificationClickListener(this, 1))
    }

    interface PermissionNotificationDialogListener {
        fun onAllowNotification()
    }
}
