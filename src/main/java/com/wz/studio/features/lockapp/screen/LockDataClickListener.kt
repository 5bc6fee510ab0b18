/*
 * Click listener that sends one tapped view to a LockDataActivity action: 0 clears cache files, 1
 * opens ClearDataDialog, and any other value opens the payment dialog.
 */
package com.wz.studio.features.lockapp.screen

import android.view.View
import com.wz.studio.features.dialog.ClearDataDialog

class LockDataClickListener(private val activity: LockDataActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.clearCacheFiles()
            }

            1 -> {
                ClearDataDialog().show(activity.supportFragmentManager, "ClearDataDialog")
            }

            else -> {
                activity.showPaymentDialog()
            }
        }
    }
}
