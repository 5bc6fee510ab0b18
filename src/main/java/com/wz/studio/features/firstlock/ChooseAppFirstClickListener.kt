/*
 * Handles the clicks of the first-run app-choosing screen. Actions 0 and 1 hide the search field's
 * keyboard and drop its focus, and action 1 also clears the query and reloads the list. Action 2
 * locks the selected apps and moves on to the home screen, and any other value goes back.
 */
package com.wz.studio.features.firstlock

import android.content.Intent
import android.view.View
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.hideKeyboard
import com.wz.studio.codehelper.showToast
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.home.MainActivity2
import com.wz.studio.features.home.UiConfig
import com.wz.studio.features.lockapp.provider.LockProvider

/** Handles the clicks of [ChooseAppFirstActivity]; [action] tells which view was clicked. */
class ChooseAppFirstClickListener(
    private val activity: ChooseAppFirstActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.hideKeyboard(activity.getBinding().edtSearch)
                activity.getBinding().edtSearch.clearFocus()
            }

            1 -> {
                activity.getBinding().edtSearch.setText("")
                activity.refreshAppList()
                activity.hideKeyboard(activity.getBinding().edtSearch)
                activity.getBinding().edtSearch.clearFocus()
            }

            2 -> {
                // The locks are saved before any navigation, so they are stored whichever home
                // screen opens.
                LockProvider.lockSelectedApps(activity.getSharedPref(), activity.getViewModel().selectedApps)
                // Premium users go straight to MainActivity2 when UiConfig.homeLayout is 2 and to
                // MainActivity otherwise; other users go through UiConfig.openHome.
                if (activity.getPremiumManager().isPremium()) {
                    activity.openActivity(
                        if (UiConfig.homeLayout == 2) {
                            Intent(activity, MainActivity2::class.java)
                        } else {
                            Intent(activity, MainActivity::class.java)
                        },
                        false
                    )
                } else {
                    UiConfig.openHome(activity, false)
                }
                // The first-lock flag and the toast come after the home screen is started, in both
                // branches.
                activity.getSharedPref().setFirstLockDone()
                activity.showToast(R.string.lock_success)
            }

            else -> {
                activity.handleBack()
            }
        }
    }
}
