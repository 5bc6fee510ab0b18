/*
 * Shows a one-button help message: Cancel is removed, OK reads Close, and OK only dismisses the
 * dialog.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wzlibs.core.commons.gone
import dagger.hilt.android.AndroidEntryPoint

/** A short help on locking apps. */
@AndroidEntryPoint
class HelpDialog : Hilt_HelpDialog<DialogLockMessageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.help_des)
        // Hides Cancel so the message layout shows Close as its single action.
        getBinding().btnCancel.gone()
        getBinding().btnOk.setText(R.string.close)
    }

    override fun initListeners() {
        getBinding().btnOk.setOnClickListener { dismiss() }
    }
}
