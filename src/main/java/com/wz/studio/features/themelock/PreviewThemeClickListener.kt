/*
 * Handles clicks on PreviewThemeActivity. Type 0 navigates back, and any other type applies the
 * previewed theme and closes the screen.
 */
package com.wz.studio.features.themelock

import android.view.View
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.codehelper.showToast
import org.greenrobot.eventbus.EventBus

class PreviewThemeClickListener(
    private val activity: PreviewThemeActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.navigateBack()
            }

            else -> {
                // Nothing happens without a lock theme. Otherwise both ids are stored, with -1
                // when there is no pattern theme. The lock service, if present, gets both themes
                // directly, and a ThemeApplied event is posted before the screen finishes.
                val theme = activity.lockTheme ?: return
                activity.sharedPref.setLockThemeId(theme.id)
                activity.sharedPref.setPatternId(activity.patternTheme?.id ?: -1L)
                // Runs after the id is stored, so the button now shows as applied.
                activity.updateApplyButton(theme)
                showToast(activity, R.string.theme_apply_success)
                val pattern = activity.patternTheme
                activity.lockService?.let {
                    it.lockTheme = theme
                    it.patternTheme = pattern
                }
                EventBus.getDefault().post(BusEvent.ThemeApplied())
                activity.finish()
            }
        }
    }
}
