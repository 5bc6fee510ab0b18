/*
 * Shows a confirmation whose text is built from the count and label passed to newInstance; OK is
 * relabelled Delete and coloured as an alert. Cancel only closes the dialog. OK asks the parent
 * fragment to delete, then closes.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogConfirmBinding

/** Confirms deleting the selected themes; the parent fragment, a [DeleteThemeDialogListener], deletes them. */
class DeleteThemeDialog : BaseDialogFragment<DialogConfirmBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.inflate(inflater, container, false)

    override fun initViews() {
        // requireArguments throws if the dialog was built without newInstance. For example,
        // newInstance(3, "themes") fills delete_theme_message with 3 and "themes".
        getBinding().tvMessage.text =
            getString(R.string.delete_theme_message, requireArguments().getInt(ARG_COUNT), requireArguments().getString(ARG_LABEL))
        getBinding().btnOk.setText(R.string.delete)
        // Uses the colorAlert resource so the destructive action stands out from the neutral
        // Cancel button.
        getBinding().btnOk.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAlert))
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // parentFragment is non-null only when the dialog was shown through a fragment's
        // childFragmentManager. With any other host, or a parent that is not a
        // DeleteThemeDialogListener, OK only closes the dialog.
        getBinding().btnOk.setOnClickListener {
            (parentFragment as? DeleteThemeDialogListener)?.deleteSelectedThemes()
            dismiss()
        }
    }

    interface DeleteThemeDialogListener {
        fun deleteSelectedThemes()
    }

    companion object {
        private const val ARG_COUNT = "arg_count"
        private const val ARG_LABEL = "arg_label"

        /**
         * Puts the count and label into the arguments bundle, so they survive the system
         * recreating the dialog.
         */
        fun newInstance(count: Int, label: String) =
            DeleteThemeDialog().apply { arguments = bundleOf(ARG_COUNT to count, ARG_LABEL to label) }
    }
}
