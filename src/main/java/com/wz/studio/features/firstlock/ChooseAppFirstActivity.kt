/*
 * Sets up the category pages from appListManager in a ViewPager with tabs, starts loading the apps
 * and wires a search list. The search list uses the same AppFirstViewModel as the pages, so a
 * choice made in search or on any page is one selection. Typing sets the adapter's searchText,
 * shows the search list only for non-empty text and sends a SearchAppEvent; the results come back
 * through searchResults. The buttons go to ChooseAppFirstClickListener with an action code.
 */
package com.wz.studio.features.firstlock

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import callbacks.TabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.wz.studio.databinding.ActivitySelectAppTutorialBinding
import com.wz.studio.features.choose_app_lock.adapter.AppLinearAdapter
import com.wz.studio.features.choose_app_lock.adapter.AppLockPagesViewAdapter
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.event.SearchAppEvent
import com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel
import dagger.hilt.android.AndroidEntryPoint

/** First run, after the key: choose the apps to lock on the category pages (ChooseAppFirstFragment) or by search. */
@AndroidEntryPoint
class ChooseAppFirstActivity : Hilt_ChooseAppFirstActivity<ActivitySelectAppTutorialBinding>() {
    private val appsViewModel: AppFirstViewModel by viewModels()
    /**
     * Lazy, so the adapter is built once, on first use in initViews, after sharedPref has been
     * injected.
     */
    private val searchAdapter by lazy { AppLinearAdapter(sharedPref) }

    /**
     * Exposes the private view model to other classes.
     */
    fun getViewModel() = appsViewModel

    /** Here, not on BaseActivity: through the Java Hilt base Kotlin resolves no getX() function beside a val x. */
    fun getPremiumManager() = premiumManager

    override fun inflateBinding(): ViewBinding = ActivitySelectAppTutorialBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.vpgPage.adapter = AppLockPagesViewAdapter(this, appListManager.getPageFragments(true))
        TabLayoutMediator(binding.tabLayout, binding.vpgPage, TabConfigurator(appListManager.getTabTitles())).attach()
        appListManager.loadApps()
        binding.rcvSearch.adapter = searchAdapter.apply {
            setSearchMode(true)
            isChecked = appsViewModel::isSelected
            // Toggles the shared selection, then redraws only that row of the search list.
            onItemClick = { app, _ ->
                appsViewModel.toggleSelect(app)
                refreshItem(app)
            }
        }
    }

    override fun setListeners(): Unit = with(binding) {
        // Action codes: 0 root, 1 clear-text button, 2 lock button, 3 back button.
        mapOf(root to 0, btnClearText to 1, btnLock to 2, btnBack to 3)
            .forEach { (view, action) -> view.setOnClickListener(ChooseAppFirstClickListener(this@ChooseAppFirstActivity, action)) }
        edtSearch.doAfterTextChanged {
            searchAdapter.searchText = it.toString()
            rcvSearch.isVisible = !it.isNullOrEmpty()
            appsViewModel.onEvent(SearchAppEvent(it.toString()))
        }
    }

    /**
     * A null result list is shown as an empty list.
     */
    override fun observeViewModel() = appsViewModel.searchResults.observe(this) { searchAdapter.setItems(null, it.orEmpty()) }

    /** Publishes the lists again, so the pages show what was chosen in the search. */
    fun refreshAppList() = appsViewModel.onEvent(QueryAllAppEvent(false))
}
