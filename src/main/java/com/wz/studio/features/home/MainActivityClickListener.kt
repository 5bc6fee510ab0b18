/*
 * Maps a tap on MainActivity to an action fixed when this listener is built, using the activity's
 * binding, dataStoreViewModel and playBillingViewModel. Actions 0 to 5 have their own branch, and
 * every other value, negatives included, shows SystemPermissionDialog. The settings, fingerprint
 * and billing branches take the same steps as their MainActivity2ClickListener counterparts, with
 * viewFingerprint as the prompt view hidden on success.
 */
package com.wz.studio.features.home

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToast
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.PayDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.dialog.SystemPermissionDialog
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.setting.SettingsActivity
import android.view.View.OnClickListener

class MainActivityClickListener(
    private val activity: MainActivity,
    private val action: Int
) : OnClickListener {
    /**
     * The view argument is ignored, so the listener behaves the same wherever it is attached.
     */
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                activity.onHeaderActionClick()
            }
            // Forward the click to the target view
            1 -> {
                activity.binding.clickTarget.performClick()
            }
            // Action 2 does exactly what action 1 does: it triggers clickTarget's own click
            // handling, so both views end up running whatever listener clickTarget has.
            2 -> {
                activity.binding.clickTarget.performClick()
            }
            // Click Setting
            3 -> {
                // The in-app navigation flag is set before launchActivity, the same order used for
                // every screen launch from these listeners.
                activity.dataStoreViewModel.setNavigatingInApp(true)
                activity.launchActivity(
                    Intent(
                        activity,
                        SettingsActivity::class.java
                    ),
                    false
                )
            }
            // Click Fingerprint
            4 -> {
                if (activity.needSetupFingerprint) {
                    SetupFingerDialog().showDialog(
                        activity.supportFragmentManager,
                        "SetupFingerDialog"
                    )
                } else {
                    // When needSetupFingerprint is false, the setting is stored first. The prompt view
                    // is then hidden and the activity is told that fingerprint unlock is now on.
                    activity.dataStoreViewModel.setFingerprintUnlock(true)
                    activity.binding.viewFingerprint
                        .visibility = View.GONE
                    activity.onFingerprintEnabled()

                    // If the custom toast fails, the plain toast shows the same string instead.
                    try {
                        CustomToast.create(
                            activity,
                            R.string.fingerprint_unlocking_is_enabled,
                            R.color.bgButtonPrimary,
                            R.drawable.ic_fingerprint,
                            Toast.LENGTH_SHORT,
                            Gravity.TOP
                        ).show()
                    } catch (e: Exception) {
                        activity.showToast(R.string.fingerprint_unlocking_is_enabled)
                    }
                }
            }
            5 -> {
                // Without product info, an error dialog with a time-based tag is shown. With it,
                // shouldLaunchBillingDirectly decides between starting the billing flow at once,
                // after setting LockProvider.ignoreNextLock, and showing PayDialog with the
                // product details.
                val productInfo = activity.playBillingViewModel.getProductInfo()
                if (productInfo != null) {
                    if (activity.dataStoreViewModel.shouldLaunchBillingDirectly()) {
                        LockProvider.ignoreNextLock = true
                        activity.playBillingViewModel.launchBillingFlow(activity)
                    } else {
                        PayDialog.newInstance(productInfo.productDetails).showDialog(
                            activity.supportFragmentManager,
                            "PayDialog"
                        )
                    }
                } else {
                    PayErrorDialog().showDialog(
                        activity.supportFragmentManager,
                        System.currentTimeMillis().toString()
                    )
                }
            }
            else -> {
                SystemPermissionDialog().showDialog(
                    activity.supportFragmentManager,
                    "SystemPermissionDialog"
                )
            }
        }
    }
}
