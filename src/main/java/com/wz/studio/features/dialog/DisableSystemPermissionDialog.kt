/*
 * Reuses the shared message layout with a turn-off label on OK. Cancel only closes the dialog. OK
 * calls removeSystemPermission with this dialog's context, then closes.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.codehelper.removeSystemPermission
import com.wz.studio.databinding.DialogLockMessageBinding

/** Turns uninstall protection off: the app stops being a device admin. */
class DisableSystemPermissionDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.disable_system_permission_des)
        getBinding().btnOk.setText(R.string.turn_off)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // requireContext is called before dismiss, while the dialog is still attached, so it
        // cannot throw.
        getBinding().btnOk.setOnClickListener {
            removeSystemPermission(requireContext())
            dismiss()
        }
    }
}
