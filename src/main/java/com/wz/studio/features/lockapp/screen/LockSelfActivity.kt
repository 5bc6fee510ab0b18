/*
 * Lock screen that shows this app's own launcher icon and name and guards this app's own package.
 * A correct password opens home, runs the base handling, marks lockConfig unlocked and finishes.
 * When relockOption returns 3, the app's package name is also added to LockData.lockBlock.
 */
package com.wz.studio.features.lockapp.screen

import android.os.Bundle
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.home.UiConfig
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.service.LockData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockSelfActivity : Hilt_LockSelfActivity() {

    companion object {
        const val MODE_DEFAULT: Int = 0
    }

    override val screenName: String
        get() = "lock_self"

    /**
     * Flag changes are ignored on this screen.
     */
    override fun onFlagChanged(flag: Boolean) {}

    override fun onPasswordCorrect() {
        UiConfig.openHome(this, false)
        // The base handling runs after home is opened and before lockConfig is marked unlocked.
        super.onPasswordCorrect()
        lockConfig.markUnlocked()

        if (lockConfig.relockOption() == 3) {
            LockData.lockBlock.add(packageName)
        }
        finish()
    }

    /**
     * Header and footer get the launcher icon and app name, and then the view model is asked for
     * the theme config.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.imLogoTop.setImageResource(R.mipmap.ic_launcher)
        binding.txtTitleApp.setText(getString(R.string.app_name))
        binding.imLogoBottom.setImageResource(R.mipmap.ic_launcher)
        binding.txtDescription.setText(getString(R.string.app_name))

        lockViewModel.sendEvent(GetConfigThemeEvent())
    }
}
