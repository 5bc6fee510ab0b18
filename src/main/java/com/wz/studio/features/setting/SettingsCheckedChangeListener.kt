/*
 * Saves each settings switch to the activity's appPrefs as soon as it changes. Only the
 * fingerprint switch does more: it first checks whether fingerprint setup is still needed.
 */
package com.wz.studio.features.setting

import android.view.Gravity
import android.widget.CompoundButton
import android.widget.Toast
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToastRes
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.SetupFingerDialog

/** Action 0 relock after screen off, 1 vibration, 2 fingerprint, 3 hidden pattern path. */
class SettingsCheckedChangeListener(val activity: SettingsActivity, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                activity.appPrefs.setRelockAfterScreenOff(isChecked)
            }
            1 -> {
                activity.appPrefs.setVibrationEnabled(isChecked)
            }
            2 -> {
                if (activity.needSetupFingerprint) {
                    if (isChecked) {
                        SetupFingerDialog().show(activity.supportFragmentManager, "SetupFingerDialog")
                        // Nothing is saved here. Resetting the switch fires this listener again
                        // with false, and this branch ignores false.
                        activity.binding.swFingerprint.isChecked = false
                    }
                } else {
                    activity.appPrefs.setFingerprintEnabled(isChecked)
                    // The state is refreshed after the preference is written, so it reads the new
                    // value.
                    activity.refreshFingerprintState()
                    if (isChecked)
                        try {
                            // The confirmation appears only when fingerprint is turned on; if the
                            // custom toast throws, a plain toast with the same text is used.
                            CustomToast.create(activity, R.string.fingerprint_unlocking_is_enabled, R.color.bgButtonPrimary, R.drawable.ic_fingerprint, Toast.LENGTH_SHORT, Gravity.TOP).show()
                        } catch (e: Exception) {
                            showToastRes(activity, R.string.fingerprint_unlocking_is_enabled)
                        }
                }
            }
            3 -> {
                activity.appPrefs.setHidePatternPath(isChecked)
            }
        }
    }
}
