/*
 * Shows the lock-message layout with the uninstall-protection text and a grant label on OK. Cancel
 * and OK get SystemPermissionClickListener actions 0 and 1, each holding this dialog.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogLockMessageBinding

/** Explains uninstall protection (device admin); the screen that opened it asks for the permission. */
class SystemPermissionDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    /**
     * Null when the host activity does not implement SystemPermissionDialogListener; it is read on
     * each access, so it follows the current activity.
     */
    val listener get() = activity as? SystemPermissionDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.system_permission_des)
        getBinding().btnOk.setText(R.string.grant_permission)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener(SystemPermissionClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(SystemPermissionClickListener(this, 1))
    }

    interface SystemPermissionDialogListener {
        fun onGrantPermission()
    }
}
