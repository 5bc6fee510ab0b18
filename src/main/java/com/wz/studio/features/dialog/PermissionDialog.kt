/*
 * Sets the camera message and an Allow label in onViewCreated, after the base class setup. Cancel
 * only closes the dialog. Allow asks for the camera permission only when the injected
 * PermissionManager reports it missing, then closes the dialog in either case.
 */
package com.wz.studio.features.dialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.utils.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

/** Asks for the camera permission that intruder photos need, unless it is already granted. */
@AndroidEntryPoint
class PermissionDialog : Hilt_PermissionDialog<DialogLockMessageBinding>() {

    lateinit var permissionManager: PermissionManager
    lateinit var sharedPref: SharedPref

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().tvMessage.setText(R.string.permission_camera_des)
        getBinding().btnOk.setText(R.string.permission_allow)
        getBinding().btnCancel.setOnClickListener { dismiss() }
        getBinding().btnOk.setOnClickListener {
            // When the permission is already granted, Allow just closes the dialog and no system
            // prompt appears.
            if (!permissionManager.hasPermission(Manifest.permission.CAMERA)) {
                // The request goes through the activity, so the result arrives in the activity's
                // onRequestPermissionsResult with request code 0, not in this dialog.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 0)
            }
            // Closes straight after asking and does not wait for the user's answer to the system
            // prompt.
            dismiss()
        }
    }
}
