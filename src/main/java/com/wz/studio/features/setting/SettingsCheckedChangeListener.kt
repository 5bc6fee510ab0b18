package com.wz.studio.features.setting

import android.view.Gravity
import android.view.KeyEvent
import android.widget.CompoundButton
import android.widget.Toast
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToastRes
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.SetupFingerDialog

/**
 * Actions 0 to 3 expect a SettingsActivity target; a mismatched target throws
 * ClassCastException.
 */
class SettingsCheckedChangeListener(val target: KeyEvent.Callback, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                (target as SettingsActivity).appPrefs.setRelockAfterScreenOff(isChecked)
            }
            1 -> {
                (target as SettingsActivity).appPrefs.setVibrationEnabled(isChecked)
            }
            2 -> {
                val activity = target as SettingsActivity
                // While setup is needed, switching on only shows the setup dialog and forces the
                // switch back off.
                if (activity.needSetupFingerprint) {
                    if (isChecked) {
                        SetupFingerDialog().show(activity.supportFragmentManager, "SetupFingerDialog")
                        // This fires the listener again with false, which does nothing in this
                        // branch.
                        activity.binding.swFingerprint.isChecked = false
                    }
                } else {
                    activity.appPrefs.setFingerprintEnabled(isChecked)
                    activity.refreshFingerprintState()
                    if (isChecked)
                        try {
                            CustomToast.create(activity, R.string.fingerprint_unlocking_is_enabled, R.color.bgButtonPrimary, R.drawable.ic_fingerprint, Toast.LENGTH_SHORT, Gravity.TOP).show()
                        } catch (e: Exception) {
                            // This plain toast is used when the custom toast throws.
                            showToastRes(activity, R.string.fingerprint_unlocking_is_enabled)
                        }
                }
            }
            3 -> {
                (target as SettingsActivity).appPrefs.setHidePatternPath(isChecked)
            }
        }
    }
}
