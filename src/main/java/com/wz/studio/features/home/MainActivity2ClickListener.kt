/*
 * Turns a tap on MainActivity2 into one of several actions, chosen by the action number given when
 * the listener is built, so one listener class can serve many views with one instance each. The
 * branches read and write state held by the activity: its view binding, dataStoreViewModel,
 * playBillingViewModel and the searchVisible field. Every branch that calls launchActivity first
 * sets the in-app navigation flag on dataStoreViewModel. Case 11 hands the keyboard step to
 * MainActivity2Runnable on the main looper.
 */
package com.wz.studio.features.home

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.hideKeyboard
import com.wz.studio.codehelper.showToast
import com.wz.studio.features.camera.IntruderCaptureActivity
import com.wz.studio.features.camouflage.IconCamouflageActivity
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.PayDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.dialog.SystemPermissionDialog
import com.wz.studio.features.hidephotoandvideo.VaultActivity
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.setting.SettingsActivity
import com.wz.studio.features.themelock.LockThemeActivity
import android.view.View.OnClickListener

/**
 * Action values 0..11 each have a branch. Any other value runs MainActivity2LockMoreAppsCallback through
 * runWithCallback.
 */
class MainActivity2ClickListener(
    private val activity: MainActivity2,
    private val action: Int
) : OnClickListener {
    /**
     * The view argument is never read, so the result depends only on action, which is fixed for
     * the life of this listener.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.dataStoreViewModel.setNavigatingInApp(true)
                activity.launchActivity(LockThemeActivity.createIntent(activity, false), false)
            }
            // Clear search
            1->{
                activity.hideKeyboard(activity.binding.edtSearch)
                activity.binding.edtSearch.setText("")
            }
            // Hide uninstall button
            2->{
                // The dismissal is stored and the button is also hidden directly in this call, so
                // the view changes here however the stored flag is read later.
                activity.dataStoreViewModel.dismissUninstallButton()

                activity.binding.btnUnInstall
                    .visibility = View.GONE
            }
            // Hide fingerprint button
            3 -> {
                // Same two steps as case 2, applied to the fingerprint prompt button.
                activity.dataStoreViewModel.dismissFingerButton()

                activity.binding.btnFinger
                    .visibility = View.GONE
            }
            // Click Setting
            4 -> {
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
            5->{
                // When setup is needed, only the setup dialog appears: nothing is stored and the
                // button stays visible until a later tap takes the other path.
                if (activity.needSetupFingerprint) {
                    SetupFingerDialog().showDialog(
                        activity.supportFragmentManager,
                        "SetupFingerDialog"
                    )
                } else {
                    activity.dataStoreViewModel.setFingerprintUnlock(true)
                    activity.binding.btnFinger
                        .visibility = View.GONE
                    activity.onFingerprintEnabled()

                    // If building or showing the custom toast throws, the same message is shown
                    // through the plain showToast helper, so the user still sees the confirmation.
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
            // Click Icon Camouflage
            6->{
                activity.dataStoreViewModel.setNavigatingInApp(true)
                activity.launchActivity(
                    Intent(
                        activity,
                        IconCamouflageActivity::class.java
                    ),
                    false
                )
            }
            // Click Hide Photo & Video
            7->{
                activity.dataStoreViewModel.setNavigatingInApp(true)
                activity.launchActivity(
                    Intent(
                        activity,
                        VaultActivity::class.java
                    ),
                    false
                )
            }
            // Click Intruder button
            8 -> {
                // Every id reported by CameraManager is checked and the loop does not stop at the
                // first match; an empty list leaves hasFrontCamera false. For ids "0" facing back
                // and "1" facing front, the flag becomes true on "1".
                val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                var hasFrontCamera = false
                val camIds = manager.cameraIdList
                if (camIds.isNotEmpty()) {
                    for (camId in camIds) {
                        val characteristics = manager.getCameraCharacteristics(camId)
                        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                            hasFrontCamera = true
                        }
                    }
                }

                // The intruder capture screen opens only when a front-facing lens was found;
                // otherwise a not-supported toast is shown and nothing is launched.
                if (hasFrontCamera) {
                    Log.d("naoh_debug", "hasFrontCamera")
                    activity.dataStoreViewModel.setNavigatingInApp(true)
                    activity.launchActivity(
                        IntruderCaptureActivity.createIntent(activity),
                        false
                    )
                } else {
                    Log.d("naoh_debug", "no FrontCamera")
                    activity.showToast(R.string.function_not_support_your_device)
                }
            }

            9-> {
                // A null product means no purchase can start, so an error dialog is shown instead,
                // tagged with the current time in milliseconds so taps made at different
                // milliseconds get different tags.
                val productInfo = activity.playBillingViewModel.getProductInfo()
                if (productInfo != null) {
                    if (activity.dataStoreViewModel.shouldLaunchBillingDirectly()) {
                        // ignoreNextLock is set on LockProvider before the billing flow starts,
                        // and only on this direct path; the PayDialog path does not set it here.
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

            10->{
                SystemPermissionDialog().showDialog(
                    activity.supportFragmentManager,
                    "SystemPermissionDialog"
                )
            }

            11->{
                // The search layout is shown, focused and cleared at once, but the keyboard is
                // requested 100 ms later by MainActivity2Runnable with action 1, which calls
                // showKeyboard on the same field.
                activity.searchVisible = true

                activity.binding.layoutSearch
                    .visibility = View.VISIBLE
                activity.binding.edtSearch.requestFocus()
                activity.binding.edtSearch.setText("")

                Handler(Looper.getMainLooper()).postDelayed(
                    MainActivity2Runnable(activity, 1),
                    100L
                )
            }
            else-> {
                activity.runWithCallback(MainActivity2LockMoreAppsCallback(activity))
            }
        }
    }
}
