/*
 * Closes the unlock dialog on action 0; any other action first passes the dialog's app to the
 * listener, skips that call when no app is set, and closes the dialog either way.
 */
package com.wz.studio.features.dialog

import android.view.View
import com.wz.studio.features.firstlock.model.AppInformation

/** Handles the clicks of [UnlockAppDialog]; [action] tells which view was clicked. */
class UnlockAppClickListener(
    private val dialog: UnlockAppDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val appInfo: AppInformation? = dialog.appInfo
                if (appInfo != null) {
                    dialog.listener?.onUnlockApp(appInfo)
                }
                dialog.dismiss()
            }
        }
    }

}
