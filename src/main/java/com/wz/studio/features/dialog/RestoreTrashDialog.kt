/*
 * Shows the confirm layout with the restore-selected message; cancel and OK get
 * RestoreTrashClickListener actions 0 and 1. The listener interface needs only restoreSelected,
 * since onRestore forwards to it by default.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogConfirmBinding

/** Confirms restoring the selected trash; the listening fragment (its parent, or one beside it in its fragment manager) hears the answer. */
class RestoreTrashDialog : BaseDialogFragment<DialogConfirmBinding>() {
    interface RestoreTrashDialogListener {
        fun restoreSelected()
        fun onRestore() = restoreSelected()
    }

    /**
     * Null when neither the parent nor any fragment in the parent manager implements the
     * interface; when several siblings implement it, the first one in the list wins.
     */
    val listener get() = parentFragment as? RestoreTrashDialogListener
        ?: parentFragmentManager.fragments.firstNotNullOfOrNull { it as? RestoreTrashDialogListener }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.inflate(inflater, container, false)

    override fun initViews() = getBinding().tvMessage.setText(R.string.restore_selected_des)

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener(RestoreTrashClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(RestoreTrashClickListener(this, 1))
    }
}
