/*
 * Click listener whose action picks the fingerprint step. With 0, it opens SetupFingerDialog when
 * fingerprintUnavailable is set and otherwise calls setupFingerprint. Any other value starts
 * authentication through fingerprintHelper, with fingerprintInitCallback receiving the result.
 */
package com.wz.studio.features.lockapp.screen

import android.view.View
import com.wz.studio.features.dialog.SetupFingerDialog

class FingerprintSetupClickListener(private val activity: BaseLockActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (activity.fingerprintUnavailable) {
                    SetupFingerDialog().show(activity.supportFragmentManager, "SetupFingerDialog")
                } else {
                    activity.setupFingerprint()
                }
            }

            else -> {
                activity.fingerprintHelper.authenticate(activity, activity.fingerprintInitCallback)
            }
        }
    }
}
