package com.wz.studio.features.setting

import android.widget.PopupWindow
import com.wz.studio.features.setting.model.PopupOption

/** The lock popup's choice (PopupProvider.lockAppOptions, by relock option): the relock switch takes it and its listener stores it. */
class SettingsLockAppTypeListener(
    private val activity: SettingsActivity,
    private val popupWindow: PopupWindow
) : (PopupOption) -> Unit {
    override fun invoke(option: PopupOption) {
        activity.binding.swRelock.isChecked = option.id == 3
        popupWindow.dismiss()
    }
}
