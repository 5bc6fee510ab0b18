/*
 * Routes taps on the settings screen, where the action number from the constructor picks
 * navigation, a dialog, an external intent, a purchase or an option popup. Any number not matched,
 * 10 or above included, opens feedback. Most branches only read the activity's prefs, billing
 * manager or binding, then hand off to another screen, dialog or listener. The two popup branches
 * build a new PopupWindow on each tap and pass it, with the activity, to a listener that handles
 * the chosen option.
 */
package com.wz.studio.features.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.dialog.DisableSystemPermissionDialog
import com.wz.studio.features.dialog.PayDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.dialog.RateUsDialog
import com.wz.studio.features.dialog.SystemPermissionDialog
import com.wz.studio.features.languages.SettingLanguageActivity
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.popup.PopupOptionAdapter
import com.wz.studio.features.popup.PopupProvider

class SettingsClickListener(val activity: SettingsActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.goBack()
            }
            1 -> {
                RateUsDialog().show(activity.supportFragmentManager, "RateUsDialog")
            }
            2 -> {
                activity.openActivity(CreateNewKeyActivity.newIntent(activity, true, true), false)
            }
            3 -> {
                try {
                    val policyUrl = activity.getString(R.string.link_policy)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl)))
                } catch (e: Exception) {}
            }
            4 -> {
                try {
                    val appName = activity.getString(R.string.app_name)
                    // A fixed package id is written into the share link text instead of being read
                    // from the running app.
                    val packageName = "com.applock.lockapps.password.guard.applocker"
                    val shareApp = Intent(Intent.ACTION_SEND)
                    shareApp.type = "text/plain"
                    val addText = activity.getString(R.string.description_share_app, appName, activity.getString(R.string.description_share_app_link, packageName))
                    shareApp.putExtra(Intent.EXTRA_TEXT, addText)
                    activity.startActivity(Intent.createChooser(shareApp, appName))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val productPayment = activity.billingManager.productInfo
                // With no product info, an error dialog is shown; its tag is the current time in
                // milliseconds, so each tap uses a new tag.
                if (productPayment != null) {
                    if (activity.appPrefs.isDirectPurchase()) {
                        // The purchasing flag is set before billing starts when the
                        // direct-purchase preference is on; otherwise PayDialog is shown with the
                        // product price.
                        LockProvider.isPurchasing = true
                        activity.billingManager.purchase(activity)
                    } else PayDialog.newInstance(productPayment.price).show(activity.supportFragmentManager, "PayDialog")
                } else PayErrorDialog().show(activity.supportFragmentManager, System.currentTimeMillis().toString())
            }
            6 -> {
                val btnChangePattern = activity.binding.viewShowPopupPassword
                val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = layoutInflater.inflate(R.layout.layout_popup_option, null)
                val rcv = layout.findViewById<RecyclerView>(R.id.rcvOption)
                val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.showAsDropDown(btnChangePattern)
                // The adapter gets style 1 under the dark theme and 0 otherwise.
                val adapter = PopupOptionAdapter(if (activity.appPrefs.isDarkTheme()) 1 else 0)
                rcv.adapter = adapter
                adapter.setItems(null, PopupProvider.passwordOptions)
                // The listener is attached after the popup is already showing and receives this
                // popup window along with the activity.
                adapter.onItemSelected = SettingsPasswordTypeListener(activity, popupWindow)
            }
            7 -> {
                val btnChangeApp = activity.binding.viewShowPopupLockApp
                val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = layoutInflater.inflate(R.layout.layout_popup_option, null)
                val rcv = layout.findViewById<RecyclerView>(R.id.rcvOption)
                val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // This is the same popup build as action 6, anchored to the lock-app view and
                // filled with the lock-app options.
                popupWindow.showAsDropDown(btnChangeApp)
                val adapter = PopupOptionAdapter(if (activity.appPrefs.isDarkTheme()) 1 else 0)
                rcv.adapter = adapter
                adapter.setItems(null, PopupProvider.lockAppOptions)
                adapter.onItemSelected = SettingsLockAppTypeListener(activity, popupWindow)
            }
            8 -> {
                val hasPermission = hasSystemPermission(activity)
                // The switch is set back to the real permission state, whatever the tap did to it,
                // and the dialog then offers to disable the permission if it is granted or to
                // grant it if not.
                activity.binding.swSystemPermission.isChecked = hasPermission
                if (hasPermission) DisableSystemPermissionDialog().show(activity.supportFragmentManager, "DisableSystemPermissionDialog")
                else SystemPermissionDialog().show(activity.supportFragmentManager, "SystemPermissionDialog")
            }
            9 -> {
                activity.openActivity(Intent(activity, SettingLanguageActivity::class.java), false)
            }
            else -> {
                // Any action outside 0 to 9 lands here.
                activity.openActivity(FeedbackActivity.newIntent(activity), false)
            }
        }
    }
}
