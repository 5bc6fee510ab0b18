/*
 * Handles clicks on LockThemeActivity. Type 0 navigates back. Any other type opens
 * PreviewThemeActivity with the selected lock theme and the selected pattern theme, which may be
 * null.
 */
package com.wz.studio.features.themelock

import android.view.View

class LockThemeClickListener(
    private val activity: LockThemeActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.navigateBack()
            }

            else -> {
                // With no lock theme selected, the click is ignored.
                val theme = activity.lockThemeViewModel.selectedLockTheme ?: return
                activity.startActivity(
                    PreviewThemeActivity.createIntent(
                        activity,
                        theme,
                        activity.lockThemeViewModel.selectedPatternTheme
                    )
                )
            }
        }
    }
}
