/*
 * Connects home's views to AppMainViewModel. The tab pages come from showPages, and each header
 * button goes to MainActivity2ClickListener. The search list's items come from searchResults.
 * Typing filters the adapter at once and also sends SearchAppEvent, and the view model's answer
 * comes back through observeViewModel. A tapped search result either opens UnlockAppDialog or is
 * locked on the spot, followed by PackageNeedUpdateEvent. Back closes an open search before it
 * finishes the activity.
 */
package com.wz.studio.features.home

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.codehelper.hideKeyboard
import com.wz.studio.databinding.ActivityMain2Binding
import com.wz.studio.features.choose_app_lock.adapter.AppLinearAdapter
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.firstlock.event.PackageNeedUpdateEvent
import com.wz.studio.features.firstlock.event.SearchAppEvent
import com.wz.studio.features.lockapp.provider.LockProvider
import dagger.hilt.android.AndroidEntryPoint

/** Home, second layout: a header button per screen, the offers, app search and the app pages. */
@AndroidEntryPoint
class MainActivity2 : Hilt_MainActivity2<ActivityMain2Binding>() {
    /**
     * Read by the back callback: while true, back closes the search instead of finishing. In this
     * file only closeSearch sets it back to false.
     */
    var searchVisible = false
    private val searchAdapter by lazy { AppLinearAdapter(sharedPref) }

    override fun inflateBinding(): ViewBinding = ActivityMain2Binding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        showPages(binding.tabLayout, binding.vpgPage, savedInstanceState)
        binding.rcvSearch.adapter = searchAdapter.apply { setSearchMode(true) }
        onBackPressedDispatcher.addCallback(this) { if (searchVisible) closeSearch() else finish() }
    }

    override fun setListeners(): Unit = with(binding) {
        // the index is the click listener's action; 12 is the default (more apps to lock)
        listOf(btnTheme, btnClearSearch, btnCloseUnInstall, btnCloseFinger, btnSettings, btnFinger, btnCamouflage,
            btnVault, btnIntruder, btnPremium, btnUnInstall, btnSearch, btnAddApps)
            .forEachIndexed { action, view -> view.setOnClickListener(MainActivity2ClickListener(this@MainActivity2, action)) }
        // Runs on every text change. An emptied field hides the list but still sends
        // SearchAppEvent with an empty query.
        edtSearch.doAfterTextChanged {
            searchAdapter.searchText = it.toString()
            rcvSearch.isVisible = !it.isNullOrEmpty()
            appMainViewModel.handleEvent(SearchAppEvent(it.toString()))
        }
        // as on the pages: a locked app asks to unlock (unlockApp), another locks at once
        searchAdapter.onItemClick = { app, isUnlock ->
            if (isUnlock) UnlockAppDialog.newInstance(app).show(supportFragmentManager, "UnlockAppDialog") else {
                LockProvider.lockApp(sharedPref, app.packageName)
                // Sent after LockProvider has stored the lock, so the view model's update of that
                // package sees it.
                appMainViewModel.handleEvent(PackageNeedUpdateEvent(app.packageName))
            }
        }
    }

    /**
     * orEmpty turns a null result into an empty list, so the adapter is emptied rather than left
     * with old items.
     */
    override fun observeViewModel() = appMainViewModel.searchResults.observe(this) { searchAdapter.setItems(null, it.orEmpty()) }

    override fun showOffers() {
        binding.btnPremium.isVisible = !sharedPref.isAdsRemoved
        binding.btnFinger.isVisible = fingerOffered
        // The uninstall offer shows only while the app lacks system permission and the offer has
        // not been dismissed. MainViewModel.dismissUninstallButton sets that flag.
        binding.btnUnInstall.isVisible = !hasSystemPermission(this) && !sharedPref.isUninstallOfferDismissed
    }

    /** Shows an interstitial where one is ready, then runs [callback]. */
    fun runWithCallback(callback: () -> Unit) = adInterstitialManager.showAd(this, callback)

    private fun closeSearch() {
        searchVisible = false
        binding.layoutSearch.isVisible = false
        hideKeyboard(binding.edtSearch)
        // Clearing the text fires doAfterTextChanged, which hides rcvSearch and sends an empty
        // search, so closing also resets the results.
        binding.edtSearch.setText("")
    }
}
