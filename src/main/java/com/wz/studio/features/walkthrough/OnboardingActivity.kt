/*
 * Steps through PAGES, each a pair of title and description strings. showPage draws the pair at
 * index page, both on start and after each tap. A tap on the last page instead opens
 * CreateNewKeyActivity with both flags false.
 */
package com.wz.studio.features.walkthrough

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.ActivityOnboardingBinding
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import dagger.hilt.android.AndroidEntryPoint

/** The first-run intro: a few pages, the next button turns them; after the last comes the key. */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity<ActivityOnboardingBinding>() {
    /**
     * Index into PAGES, from 0 up to PAGES.lastIndex; it only grows.
     */
    private var page = 0

    override fun inflateBinding(): ViewBinding = ActivityOnboardingBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) = showPage()

    override fun setListeners() {
        binding.btnNext.setOnClickListener {
            // With three pages, two taps reach page 2, and the third tap opens the key screen.
            if (page < PAGES.lastIndex) {
                page++
                showPage()
            } else launchActivity(CreateNewKeyActivity.newIntent(this, false, false), true)
        }
    }

    private fun showPage() {
        binding.tvTitle.setText(PAGES[page].first)
        binding.tvDescription.setText(PAGES[page].second)
    }

    companion object {
        private val PAGES = listOf(
            R.string.walkthrough_title_1 to R.string.walkthrough_des_1,
            R.string.walkthrough_title_2 to R.string.walkthrough_des_2,
            R.string.walkthrough_title_3 to R.string.walkthrough_des_3,
        )
    }
}
