/*
 * Turns one click into an outcome chosen by action: 0 only closes the dialog, 1 reports a positive
 * click, and any other value reports a negative one.
 */
package com.wz.studio.features.dialog

import android.view.View

/** Handles the clicks of [PayErrorDialog]; [action] tells which view was clicked. */
class PayErrorDialogClickListener(
    private val dialog: PayErrorDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // The listener may be unset; the dialog still closes.
                dialog.listener?.onPositiveClick()
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onNegativeClick()
                dialog.dismiss()
            }
        }
    }
}
