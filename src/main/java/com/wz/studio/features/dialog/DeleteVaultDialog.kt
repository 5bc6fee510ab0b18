/*
 * Shows a fixed confirmation message. OK notifies whichever listener the getter resolves, then
 * closes, and Cancel only closes.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogConfirmBinding

/** Confirms deleting the selected trash for good. */
class DeleteVaultDialog : BaseDialogFragment<DialogConfirmBinding>() {
    /**
     * Takes no arguments; the listener must already know which items are selected.
     */
    interface DeleteVaultDialogListener {
        fun deleteSelected()
    }

    /** Set by the caller, else the parent fragment when it listens. */
    var listener: DeleteVaultDialogListener? = null
        get() = field ?: parentFragment as? DeleteVaultDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.inflate(inflater, container, false)

    override fun initViews() = getBinding().tvMessage.setText(R.string.delete_selected_des)

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // A listener set on the property lives only on this instance: a dialog the system
        // recreates starts with null and falls back to the parent fragment. If neither exists, OK
        // only closes the dialog.
        getBinding().btnOk.setOnClickListener {
            listener?.deleteSelected()
            dismiss()
        }
    }
}
