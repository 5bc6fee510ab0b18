/*
 * Each page builds an AppLinearAdapter whose checked state and clicks go through the
 * AppFirstViewModel shared with the activity, so every page and the search list read and change
 * one selection. A tap toggles the app and redraws its row; refreshAdapter redraws the whole list
 * when another page has changed the selection.
 */
package com.wz.studio.features.firstlock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.FragmentAppPageBinding
import com.wz.studio.features.choose_app_lock.adapter.AppLinearAdapter
import com.wz.studio.features.choose_app_lock.fragment.showApps
import com.wz.studio.features.choose_app_lock.fragment.withCategory
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel
import dagger.hilt.android.AndroidEntryPoint

/** A first-run page: the apps of one category; a tap selects or drops an app to lock (AppFirstViewModel). */
@AndroidEntryPoint
class ChooseAppFirstFragment : Hilt_ChooseAppFirstFragment<FragmentAppPageBinding>() {
    lateinit var sharedPref: SharedPref

    private val viewModel: AppFirstViewModel by activityViewModels()
    /**
     * Null until initView runs, so refreshAdapter does nothing before then.
     */
    private var adapter: AppLinearAdapter? = null

    override fun inflateBinding() = FragmentAppPageBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = AppLinearAdapter(sharedPref).apply {
            isChecked = viewModel::isSelected
            onItemClick = { app, _ ->
                viewModel.toggleSelect(app)
                refreshItem(app)
            }
            // Called inside apply, so the adapter passed is this one, already configured.
            showApps(binding, viewModel, this)
        }
    }

    /** Another page may have changed the selection. */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(category: Int) = ChooseAppFirstFragment().withCategory(category)
    }
}
