/*
 * Sets the message, relabels OK and wires both buttons in onViewCreated, after the base class has
 * finished its own setup. Cancel only closes the dialog. Allow opens the system screen for this
 * app's package and then closes the dialog.
 */
package com.wz.studio.features.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.data.app.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

/** Asks the system to leave the app out of battery optimisation, so the lock keeps running. */
@AndroidEntryPoint
class BatteryPermissionDialog : Hilt_BatteryPermissionDialog<DialogLockMessageBinding>() {

    lateinit var sharedPref: SharedPref

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().tvMessage.setText(R.string.battery_permission_des)
        getBinding().btnOk.setText(R.string.permission_allow)
        getBinding().btnCancel.setOnClickListener { dismiss() }
        getBinding().btnOk.setOnClickListener {
            // The "package:" URI names this app on the system screen. The platform accepts this
            // action only from apps that declare the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // permission.
            startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${requireContext().packageName}"))
            )
            // Closes as soon as the settings screen is launched; the user's choice there is never
            // checked.
            dismiss()
        }
    }
}
