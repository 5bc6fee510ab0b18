/*
 * Maps clicks by action: 0 and 1 both just close the dialog, while any other value first asks the
 * listener, if one is set, to start finger setup.
 */
package com.wz.studio.features.dialog

import android.view.View

/** Handles the clicks of [SetupFingerDialog]; [action] tells which view was clicked. */
class SetupFingerClickListener(
    private val dialog: SetupFingerDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onSetupFinger()
                dialog.dismiss()
            }
        }
    }

}
