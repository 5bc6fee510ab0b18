/*
 * Reuses the shared message layout with a clear-data label on OK. Cancel only closes the dialog.
 * OK passes the confirmation to the host activity, then closes.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogLockMessageBinding

/** Asks before all of the app's data is cleared; the screen that opened it clears it. */
class ClearDataDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.clear_data_des)
        getBinding().btnOk.setText(R.string.clear_data)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // Only a host activity that implements ClearDataDialogListener is told; under any other
        // activity OK just closes the dialog. The callback runs before dismiss, while the dialog
        // is still attached.
        getBinding().btnOk.setOnClickListener {
            (activity as? ClearDataDialogListener)?.onClearDataConfirmed()
            dismiss()
        }
    }

    /**
     * For the activity that opens this dialog to implement; it is called once for each OK press.
     */
    interface ClearDataDialogListener {
        fun onClearDataConfirmed()
    }
}
