package com.wz.studio.features.dialog

import android.view.View

/** Handles the clicks of [RestoreTrashDialog]; [action] tells which view was clicked. */
class RestoreTrashClickListener(
    private val dialog: RestoreTrashDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 only closes. Any other value requests a restore, then closes whether or not a
        // listener is set.
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onRestore()
                dialog.dismiss()
            }
        }
    }

}
