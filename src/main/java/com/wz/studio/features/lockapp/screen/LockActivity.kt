package com.wz.studio.features.lockapp.screen

import android.os.Bundle
import com.wz.studio.features.lockapp.service.LockData
import dagger.hilt.android.AndroidEntryPoint

/**
 * The lock screen over a locked app, the package in "extra_package_name": it shows the app's icon
 * and name, and the right key lets the app through.
 */
@AndroidEntryPoint
class LockActivity : Hilt_LockActivity() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        packageApp = intent.getStringExtra("extra_package_name").orEmpty()
        val appInfo = try {
            packageManager.getApplicationInfo(packageApp, 0)
        } catch (e: Exception) {
            showErrorAndFinish()
            return
        }
        binding.imLogoTop.setImageDrawable(packageManager.getApplicationIcon(appInfo))
        binding.txtTitleApp.text = packageManager.getApplicationLabel(appInfo)
    }

    /** With relock option 3 the app stays unlocked until the screen goes off, as the lock overlay does. */
    override fun onPasswordCorrect() {
        super.onPasswordCorrect()
        if (lockConfig.relockOption() == 3) LockData.unlockedPackages.add(packageApp)
        finish()
    }
}
