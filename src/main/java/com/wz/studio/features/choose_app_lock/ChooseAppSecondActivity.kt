/*
 * Runs the screen where the user chooses apps to lock or unlock, either from tabbed pages or from
 * a search list. initViews builds the pager, its tabs and the search adapter. setListeners
 * switches between the two views as the search text changes, and observeViewModel passes
 * AppViewModel search results into the adapter. Locking happens directly in the adapter's click
 * handler, while unlocking goes through UnlockAppDialog and returns via unlockApp. Both paths then
 * refresh the row, notify the view model, show a toast and call showLoadingAd, whose lock and
 * unlock counters in sharedPref decide when a LoadingAdDialog appears.
 */
package com.wz.studio.features.choose_app_lock

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import callbacks.TabConfigurator
import com.applock.lockapps.password.guard.applocker.R
import com.google.android.material.tabs.TabLayoutMediator
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.appconfig.base.Ads
import com.wz.studio.databinding.ActivityAppLockBinding
import com.wz.studio.databinding.LayoutAdBannerBinding
import com.wz.studio.features.choose_app_lock.adapter.AppLinearAdapter
import com.wz.studio.features.choose_app_lock.adapter.AppLockPagesViewAdapter
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.LoadingAdDialog
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.firstlock.event.PackageNeedUpdateEvent
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.event.SearchAppEvent
import com.wz.studio.features.firstlock.model.AppInformation
import com.wz.studio.features.home.project.UpdateWhenResumeProvider
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.invisible
import com.wzlibs.core.commons.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseAppSecondActivity :
    Hilt_ChooseAppSecondActivity<ActivityAppLockBinding>(),
    UnlockAppDialog.UnlockAppDialogListener,
    LoadingAdDialog.LoadingAdDialogListener,
    ChooseAppSecondFragment.ChooseAppSecondFragmentListener {

    override val pageName: String = "choose_app_to_lock"

    private val appViewModel: AppViewModel by viewModels()
    private val nativeAdViewModel: NativeAdViewModel by viewModels()

    /**
     * Holds the last toast shown, so the next lock or unlock can cancel it before showing its own
     * and only one stays on screen.
     */
    private var toast: Toast? = null
    /**
     * Search-mode adapter for rcvAppSearch. It is built in initViews, so callbacks reach it
     * through safe calls.
     */
    private var appAdapter: AppLinearAdapter? = null

    override fun inflateBinding(): ViewBinding =
        ActivityAppLockBinding.inflate(layoutInflater, null, false)

    override fun getBannerBinding(): LayoutAdBannerBinding =
        binding.layoutBanner

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        nativeAdViewModel.loadNative()

        val tabLayoutNames = appListManager.getTabTitles()
        val fragmentList = appListManager.getPageFragments(false)
        binding.vpgPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stores the index of the page on screen in the view model each time the pager
                // settles on a page.
                appViewModel.currentPage.value = position
            }
        })

        binding.vpgPage.adapter =
            AppLockPagesViewAdapter(this, fragmentList)

        // Tab titles and page fragments both come from appListManager, so tab i labels page i only
        // while the two lists are in the same order.
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpgPage,
            TabConfigurator(tabLayoutNames)
        ).attach()

        appAdapter = AppLinearAdapter(sharedPref).also {
            it.setSearchMode(true)
        }

        binding.rcvAppSearch.adapter = appAdapter

        // The Boolean chooses the path: true opens UnlockAppDialog and leaves every change to
        // unlockApp, while false locks at once.
        appAdapter?.onItemClick = { app, isUnlock ->
            if (isUnlock) {
                // Unlock app
                UnlockAppDialog.newInstance(app).show(supportFragmentManager, "UnlockAppDialog")
            } else {
                // Lock app
                LockProvider.lockApp(sharedPref, app.packageName)
                appAdapter?.refreshItem(app)
                // The lock is saved before the row redraw and the view-model event, so both come
                // after the new state is stored.
                appViewModel.onEvent(PackageNeedUpdateEvent(app.packageName))
                toast?.cancel()
                toast = CustomToast.makeToast(
                    this,
                    R.string.app_locked,
                    R.color.bgButtonPrimary,
                    R.drawable.ic_lock_app,
                    Toast.LENGTH_SHORT,
                    Gravity.TOP
                )
                toast?.show()
                // Raises the shared UpdateWhenResumeProvider flag after every lock change.
                UpdateWhenResumeProvider.needUpdate = true
                showLoadingAd(isLock = true)
            }
        }

        // When the list is already loaded, the query goes out at once; otherwise loadApps starts
        // and this method sends no query.
        if (appListManager.isLoaded) {
            appViewModel.onEvent(QueryAllAppEvent(false))
        } else {
            appListManager.loadApps()
        }
    }

    override fun setListeners() = with(binding) {
        // Each clickable view gets its own ChooseAppSecondClickListener with a distinct integer
        // passed in.
        btnBack.setOnClickListener(ChooseAppSecondClickListener(this@ChooseAppSecondActivity, 0))
        root.setOnClickListener(ChooseAppSecondClickListener(this@ChooseAppSecondActivity, 1))
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s.
                val text = edtSearch.text.toString()
                when (text.isEmpty()) {
                    true -> {
                        layoutSearchResult.gone()
                        tabLayout.visible()
                        vpgPage.visible()
                    }
                    false -> {
                        layoutSearchResult.visible()
                        // invisible rather than gone, so the tabs and pager keep their layout
                        // space while results show; an empty query brings them back.
                        tabLayout.invisible()
                        vpgPage.invisible()
                    }
                }
                // The adapter and the view model receive every change, the empty string included,
                // so clearing the field also resets the search.
                appAdapter?.searchText = text
                appViewModel.onEvent(SearchAppEvent(text))

                when (text.isNotEmpty()) {
                    true -> {
                        btnClearText.setImageResource(R.drawable.ic_x)
                        btnClearText.isEnabled = true
                    }
                    false -> {
                        btnClearText.setImageResource(R.drawable.ic_search)
                        // With an empty field the button shows the search icon and ignores taps.
                        btnClearText.isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btnClearText.setOnClickListener(ChooseAppSecondClickListener(this@ChooseAppSecondActivity, 2))
    }

    override fun observeViewModel() {
        appViewModel.searchResults.observe(this) {
            // A null or empty result shows layoutNoData in place of the list.
            when (it.isNullOrEmpty()) {
                true -> {
                    binding.layoutNoData.visibility = View.VISIBLE
                    binding.rcvAppSearch.visibility = View.GONE
                }
                false -> {
                    binding.layoutNoData.visibility = View.GONE
                    binding.rcvAppSearch.visibility = View.VISIBLE
                }
            }
            appAdapter?.setItems(null, it!!)
        }
    }

    /**
     * Called by UnlockAppDialog after confirmation. It follows the same steps as the lock path in
     * initViews, with the unlock toast and counter.
     */
    override fun unlockApp(appInformation: AppInformation) {
        // Saves the unlock before the row redraw and view-model event that follow, matching the
        // lock path's order.
        LockProvider.unlockApp(sharedPref, appInformation.packageName)
        appAdapter?.refreshItem(appInformation)
        appViewModel.onEvent(PackageNeedUpdateEvent(appInformation.packageName))
        toast?.cancel()
        toast = CustomToast.makeToast(
            this,
            R.string.app_unlocked,
            R.color.colorAlert,
            R.drawable.ic_unlockapp,
            Toast.LENGTH_SHORT,
            Gravity.TOP
        )
        toast?.show()
        UpdateWhenResumeProvider.needUpdate = true
        showLoadingAd(isLock = false)
    }

    // Shows a loading ad on every fourth lock (or unlock) in a row, at most twice for each.
    private fun showLoadingAd(isLock: Boolean) {
        // Nothing is counted while loading ads are off, ads are removed or the user is premium, so
        // counters only grow while an ad could show.
        if (!sharedPref.isLoadingAdEnabled || sharedPref.isAdsRemoved ||
            premiumManager.isPremium()
        ) {
            return
        }
        // skipAds is queried again only while it is true; once it is false, this method never sets
        // it back.
        if (Ads.skipAds) {
            Ads.skipAds = adsManager.shouldSkipAds()
        }
        // Each action resets the opposite counter before the skip check, so only runs of the same
        // action count. Example: lockCount 3, and the next lock makes it 4. Since 4 % 4 == 0 and
        // lockAdShownCount 0 passes, that count becomes 1 and the dialog shows. An unlock in
        // between would have reset lockCount to 0.
        if (isLock) {
            sharedPref.unlockCount = 0
            // A skipped lock still clears the unlock counter but does not add to lockCount.
            if (Ads.skipAds) return
            sharedPref.lockCount = sharedPref.lockCount + 1
            // At every fourth lock in a row the ad shows while lockAdShownCount is below 2; that cap
            // is never reset here, so after two ads later multiples of 4 only count up.
            if (sharedPref.lockCount % 4 != 0 || sharedPref.lockAdShownCount >= 2) return

            sharedPref.lockAdShownCount = sharedPref.lockAdShownCount + 1
            LoadingAdDialog().show(supportFragmentManager, "LoadingAdDialog")
        } else {
            sharedPref.lockCount = 0
            if (Ads.skipAds) return
            sharedPref.unlockCount = sharedPref.unlockCount + 1
            // Same rule as the lock branch: the 4th and 8th unlock in a row can each show an ad,
            // and unlockAdShownCount stops it after two.
            if (sharedPref.unlockCount % 4 != 0 || sharedPref.unlockAdShownCount >= 2) return
            sharedPref.unlockAdShownCount = sharedPref.unlockAdShownCount + 1
            LoadingAdDialog().show(supportFragmentManager, "LoadingAdDialog")
        }
    }

    companion object {}

    /**
     * Runs the lock branch, so unlockCount is reset and lockCount may grow under the same gating
     * as a real lock.
     */
    override fun onLockAdRequested() {
        showLoadingAd(true)
    }

    override fun onLoadingAdDismissed() {
        // Runs the unlock branch: lockCount goes to 0 and unlockCount may grow, under the same
        // gating.
        showLoadingAd(false)
    }

    override fun onLoadingAdCancelled() {
        // Không cần xử lý gì khi bị hủy, nhưng phải implement method này
    }

    /**
     * This passes true, unlike the false used at startup in initViews.
     */
    override fun requestAllApps() {
        // Comes from a page fragment through ChooseAppSecondFragmentListener and sends a fresh
        // all-apps query to the shared view model.
        appViewModel.onEvent(QueryAllAppEvent(true))
    }
}
