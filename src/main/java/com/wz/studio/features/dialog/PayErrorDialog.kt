/*
 * Shows the purchase error message with a try-again label on OK. Both buttons pass this dialog and
 * a code to a PayErrorDialogClickListener: 2 for Cancel and 1 for OK.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogLockMessageBinding

/** Says that the purchase is not available; the host may try again (positive) or give up (negative). */
class PayErrorDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    /**
     * Resolved from the current activity on each access; it is null when the host does not
     * implement PayErrorDialogListener.
     */
    val listener get() = activity as? PayErrorDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.pay_error_des)
        getBinding().btnOk.setText(R.string.pay_try_again)
    }

    override fun initListeners() {
        // Each button has its own listener object; the code tells the two apart, while the click
        // handling itself stays in PayErrorDialogClickListener.
        getBinding().btnCancel.setOnClickListener(PayErrorDialogClickListener(this, 2))
        getBinding().btnOk.setOnClickListener(PayErrorDialogClickListener(this, 1))
    }

    interface PayErrorDialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
