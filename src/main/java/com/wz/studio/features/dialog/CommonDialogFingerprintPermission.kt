/*
 * Builds a one-button notice in onViewCreated, after the base class setup: Cancel is removed and
 * OK, relabelled Close, only dismisses the dialog. No permission is requested and no setting is
 * changed.
 */
package com.wz.studio.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.data.app.SharedPref
import com.wzlibs.core.commons.gone
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

/** Tells that fingerprint unlock uses the fingerprints registered on the device. */
@AndroidEntryPoint
class CommonDialogFingerprintPermission : Hilt_CommonDialogFingerprintPermission<DialogLockMessageBinding>() {

    lateinit var sharedPref: SharedPref

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().tvMessage.setText(R.string.fingerprint_permission_des)
        // With Cancel gone, Close and the usual dialog cancel gestures are the only ways out.
        getBinding().btnCancel.gone()
        getBinding().btnOk.setText(R.string.close)
        getBinding().btnOk.setOnClickListener { dismiss() }
    }
}
