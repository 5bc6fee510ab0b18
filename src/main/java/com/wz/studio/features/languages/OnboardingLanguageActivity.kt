/*
 * After LanguageActivity's done button stores and applies the choice, starts OnboardingActivity
 * through launchActivity with true, as LaunchActivity does.
 */
package com.wz.studio.features.languages

import android.content.Intent
import com.wz.studio.features.walkthrough.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint

/** First-run language choice; continues to the walkthrough. */
@AndroidEntryPoint
class OnboardingLanguageActivity : Hilt_OnboardingLanguageActivity() {
    override fun onLanguageApplied() = launchActivity(Intent(this, OnboardingActivity::class.java), true)
}
