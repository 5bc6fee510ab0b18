package com.wz.studio.features.setting

import android.widget.PopupWindow
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.setting.model.PopupOption

/** The key popup's choice (PopupProvider.passwordOptions): a new key of the chosen type, 1 a PIN. */
class SettingsPasswordTypeListener(
    private val activity: SettingsActivity,
    private val popupWindow: PopupWindow
) : (PopupOption) -> Unit {
    override fun invoke(option: PopupOption) {
        activity.openActivity(CreateNewKeyActivity.newIntent(activity, option.id == 1, true), false)
        popupWindow.dismiss()
    }
}
