package com.wz.studio.features.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.ads.admob.open_ads.OpenAdManager
import com.wz.studio.databinding.ActivityLaunchBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.languages.OnboardingLanguageActivity
import com.wz.studio.features.languages.locale.LanguageProvider
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import dagger.hilt.android.AndroidEntryPoint

/** The launcher screen (through the enabled launcher alias): the open ad, the stored language, then the next screen. */
@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity<ActivityLaunchBinding>() {
    lateinit var openAdManager: OpenAdManager
    private val viewModel: LaunchViewModel by viewModels()

    override fun inflateBinding(): ViewBinding = ActivityLaunchBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.preloadApps()
        LanguageProvider(this, sharedPref).applyLanguage()
        openAdManager.showAdIfAvailable(this) { launchActivity(Intent(this, nextScreen(sharedPref)), true) }
    }

    companion object {
        /** A new user (no key yet) starts with the language choice; a returning one unlocks this app first. */
        fun nextScreen(sharedPref: SharedPref): Class<out Activity> =
            if (sharedPref.password.isEmpty()) OnboardingLanguageActivity::class.java else LockSelfActivity::class.java
    }
}
