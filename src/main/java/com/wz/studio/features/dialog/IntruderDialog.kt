/*
 * Uses the texts of its own layout unchanged. Cancel only closes the dialog. Open starts
 * IntruderCaptureActivity, then closes the dialog.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.wz.studio.databinding.DialogIntruderBinding
import com.wz.studio.features.camera.IntruderCaptureActivity
import dagger.hilt.android.AndroidEntryPoint

/** Explains intruder selfies and opens the intruder photos. */
@AndroidEntryPoint
class IntruderDialog : Hilt_IntruderDialog<DialogIntruderBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogIntruderBinding.inflate(inflater, container, false)

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // The activity is launched before dismiss, while requireContext is still valid.
        getBinding().btnOpen.setOnClickListener {
            startActivity(IntruderCaptureActivity.createIntent(requireContext()))
            dismiss()
        }
    }
}
