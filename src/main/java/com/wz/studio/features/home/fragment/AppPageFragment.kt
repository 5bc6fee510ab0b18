package com.wz.studio.features.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.FragmentAppPageBinding
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment.ChooseAppSecondFragmentListener
import com.wz.studio.features.choose_app_lock.fragment.showLockPage
import com.wz.studio.features.choose_app_lock.fragment.withCategory
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.home.project.UpdateWhenResumeProvider
import com.wz.studio.features.home.viewmodel.AppMainViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A page of the home screen: the apps of one category, locked and unlocked with a tap. On resume
 * after locks changed elsewhere (UpdateWhenResumeProvider) it asks the host to reload the lists.
 */
@AndroidEntryPoint
class AppPageFragment : Hilt_AppPageFragment<FragmentAppPageBinding>() {
    lateinit var sharedPref: SharedPref
    lateinit var adsSharedPref: AdsSharedPref

    private val viewModel: AppMainViewModel by activityViewModels()

    override fun inflateBinding() = FragmentAppPageBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) = showLockPage(binding, sharedPref, viewModel)

    override fun refreshAdapter() {
        if (!UpdateWhenResumeProvider.needUpdate) return
        UpdateWhenResumeProvider.needUpdate = false
        (activity as? ChooseAppSecondFragmentListener)?.requestAllApps()
    }

    companion object {
        fun newInstance(category: Int) = AppPageFragment().withCategory(category)
    }
}
