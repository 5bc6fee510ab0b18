package com.wz.studio.features.choose_app_lock.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.FragmentAppPageBinding
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.data.app.SharedPref
import dagger.hilt.android.AndroidEntryPoint

/** A page of ChooseAppSecondActivity: the apps of one category, locked and unlocked with a tap. */
@AndroidEntryPoint
class ChooseAppSecondFragment : Hilt_ChooseAppSecondFragment<FragmentAppPageBinding>() {
    lateinit var sharedPref: SharedPref

    private val viewModel: AppViewModel by activityViewModels()

    override fun inflateBinding() = FragmentAppPageBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) = showLockPage(binding, sharedPref, viewModel)

    /** The host of the lock pages (ChooseAppSecondActivity, home). */
    interface ChooseAppSecondFragmentListener {
        /** Reads the installed apps again into the pages' lists. */
        fun requestAllApps()
    }

    companion object {
        fun newInstance(category: Int) = ChooseAppSecondFragment().withCategory(category)
    }
}
