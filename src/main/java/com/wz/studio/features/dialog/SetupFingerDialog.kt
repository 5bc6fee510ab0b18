package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogLockMessageBinding

/** Says that no fingerprint is registered on the device and offers the settings to add one. */
class SetupFingerDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    /** The screen that opened the dialog, when it can open the fingerprint settings. */
    val listener get() = activity as? SetupFingerDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.setup_finger_des)
        getBinding().btnOk.setText(R.string.open_settings)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener(SetupFingerClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(SetupFingerClickListener(this, 2))
    }

    /** Implemented by the screens that show it (home, settings, the lock screens): opens the settings where a fingerprint is added. */
    interface SetupFingerDialogListener {
        fun openBiometricSettings()

        fun onSetupFinger() = openBiometricSettings()
    }
}
