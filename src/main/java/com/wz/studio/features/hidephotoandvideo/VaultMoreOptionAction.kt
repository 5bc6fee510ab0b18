/*
 * Handles a choice from the vault "more" popup: 8 opens feedback, 7 opens uninstall protection,
 * and 6 sends ChangeSelectModeEvent for the current pager page. The popup is dismissed after every
 * choice, including ids that match none of these.
 */
package com.wz.studio.features.hidephotoandvideo

import android.content.Intent
import android.widget.PopupWindow
import com.wz.studio.features.hidephotoandvideo.event.ChangeSelectModeEvent
import com.wz.studio.features.setting.FeedbackActivity
import com.wz.studio.features.setting.UninstallProtectionActivity
import com.wz.studio.features.setting.model.PopupOption

/**
 * Click handler for the vault "more" popup. The ids match the options built in
 * VaultActivity.showMoreOptionPopup.
 */
class VaultMoreOptionAction(
    private val activity: VaultActivity,
    private val popupWindow: PopupWindow
) : (PopupOption) -> Unit {
    override fun invoke(option: PopupOption) {
        when (option.id) {
            8 -> {
                activity.openActivity(FeedbackActivity.newIntent(activity), false)
            }
            7 -> {
                activity.openActivity(Intent(activity, UninstallProtectionActivity::class.java), false)
            }
            6 -> {
                // Reads the activity's binding and view model, so it must run while the activity
                // is alive.
                activity.viewModel.onEvent(ChangeSelectModeEvent(activity.binding.vpgPage.currentItem))
            }

        }

        popupWindow.dismiss()
    }
}
