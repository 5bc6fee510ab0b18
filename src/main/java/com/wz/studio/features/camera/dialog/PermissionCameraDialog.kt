package com.wz.studio.features.camera.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wz.studio.databinding.DialogPermissionCameraBinding
import com.wzlibs.core.dialogs.CoreDialogFragment

/**
 * Tells why the camera is needed once the system prompt has been refused, and offers the app
 * settings. The screen that shows it is its [PermissionCameraDialogListener].
 */
class PermissionCameraDialog : CoreDialogFragment<DialogPermissionCameraBinding>() {
    interface PermissionCameraDialogListener {
        fun onPermissionDialogDismissed()
        fun onOpenSettingsRequested()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPermissionCameraBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        getBinding().btnCancel.setOnClickListener { dismissDialog(rememberChecked = false, needCallback = true) }
        getBinding().btnSettings.setOnClickListener { dismissDialog(rememberChecked = true, needCallback = true) }
    }

    /**
     * Closes the dialog. With [needCallback] the listener hears of it: [rememberChecked] keeps the
     * user's wish to turn capture on, so the app settings open; otherwise the wish is dropped.
     */
    fun dismissDialog(rememberChecked: Boolean, needCallback: Boolean) {
        val listener = activity as? PermissionCameraDialogListener
        dismissAllowingStateLoss()
        if (!needCallback) return
        if (rememberChecked) listener?.onOpenSettingsRequested() else listener?.onPermissionDialogDismissed()
    }
}
