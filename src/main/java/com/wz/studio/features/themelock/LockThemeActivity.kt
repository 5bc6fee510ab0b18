/*
 * Shows lock themes as category pages in a ViewPager2 with tabs, and pushes a full-list fragment
 * over them when a page asks to show all of its themes. setupContent reads the launch flag, asks
 * the view model for categories, builds the pager adapter from ThemeProvider.categories, and ties
 * page changes to the view model's currentPage and to the preview button's visibility. Each
 * categories emission from the view model is appended to the adapter, and the tabs are then
 * rebuilt. A theme-applied bus event closes the screen only when it was opened from the lock flow.
 */
package com.wz.studio.features.themelock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.applock.lockapps.password.guard.applocker.R
import com.google.android.material.tabs.TabLayoutMediator
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.ActivityLockThemeBinding
import com.wz.studio.databinding.LayoutAdBannerBinding
import com.wz.studio.features.themelock.event.CreateThemeEvent
import com.wz.studio.features.themelock.event.GetCategoryEvent
import com.wz.studio.features.themelock.event.ShowAllTheme
import com.wz.studio.features.themelock.fragment.AllThemeFragment
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.page.CategoryCustomFragment
import com.wz.studio.features.themelock.page.CategoryDownloadedFragment
import com.wz.studio.features.themelock.page.CategoryFragment
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wzlibs.core.commons.Navigation
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LockThemeActivity : Hilt_LockThemeActivity<ActivityLockThemeBinding>(), CategoryDownloadedFragment.CategoryDownloadedFragmentListener {

    /**
     * Uploaded themes are shown with deletion allowed, as downloaded ones are; defaults are shown
     * with canDelete false.
     */
    override fun onShowAllUploadedThemes(themeList: ArrayList<LockTheme>) {
        // The add tile is removed from the caller's own list, not a copy, before display.
        val theme = themeList.find { it.id == ThemeProvider.ADD_ID }
        // find returns only the first match, so just one ADD_ID entry is removed even if the list
        // holds more.
        if (theme != null) {
            themeList.remove(theme)
        }
        showThemeList(themeList, getString(R.string.uploaded), true)
    }

    override fun onShowAllDefaultThemes(themeList: ArrayList<LockTheme>) {
        showThemeList(themeList, getString(R.string.defaults), false)
    }

    override fun onShowAllDownloadedThemes(themeList: ArrayList<LockTheme>) {
        showThemeList(themeList, getString(R.string.downloaded), true)
    }

    private val themeTag: String = "theme"
    private val useBanner: Boolean = true
    override fun shouldUseBanner(): Boolean {
        return useBanner
    }

    companion object {
        private const val EXTRA_IS_FROM_LOCK = "extra_is_from_lock"
        /**
         * The flags property is assigned, not or-ed, and only in the lock case; the flag value
         * itself is always stored as an extra and read back in setupContent.
         */
        fun createIntent(context: Context, isFromLock: Boolean): Intent {
            return Intent(context, LockThemeActivity::class.java).apply {
                if (isFromLock) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra(EXTRA_IS_FROM_LOCK, isFromLock)
            }
        }
    }

    var isFromLock = false
    private val nativeAdViewModel: NativeAdViewModel by viewModels()
    private val viewModel: LockThemeViewModel by viewModels()

    fun getLockThemeViewModel(): LockThemeViewModel = viewModel
    /**
     * The JvmName gives this getter a different JVM name, so it does not clash with the
     * getLockThemeViewModel() function above; both return the same view model.
     */
    @get:JvmName("lockThemeViewModel") val lockThemeViewModel get() = viewModel

    fun showThemeList(themeList: ArrayList<LockTheme>, title: String, canDelete: Boolean){
        // The list goes to the view model as a ShowAllTheme event; AllThemeFragment's arguments
        // carry only the label and the delete flag.
        getLockThemeViewModel().onEvent(ShowAllTheme(themeList))
        val builder = Navigation.Builder(
            supportFragmentManager,
            AllThemeFragment().apply {
                arguments = bundleOf(
                    "arg_label" to title,
                    "arg_is_can_delete" to canDelete
                )
            },
            binding.frgContainer.id
        )
        // The entry is put on the back stack with no name before build() is called.
        builder.addToBackStack = true
        builder.backStackName = null
        navigate(builder.build())
    }


    var categoryAdapter: CategoryPageAdapter? = null


    override fun createBinding(): ActivityLockThemeBinding {
        return ActivityLockThemeBinding.inflate(layoutInflater)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)

        nativeAdViewModel.loadAd()

        // A missing extra defaults to false, so ThemeApplied events then leave the screen open.
        isFromLock = intent.getBooleanExtra(EXTRA_IS_FROM_LOCK, false)
        setStatusBarColor(R.color.bgSecondary, false)

        // The categories this loads arrive through the observer in setupObservers, which appends
        // them after whatever the adapter already holds.
        getLockThemeViewModel().onEvent(GetCategoryEvent())
        categoryAdapter =
            CategoryPageAdapter(this).apply {
                fragments = arrayListOf()
                categories = arrayListOf()

            }
        binding.vpgPage.adapter = categoryAdapter
        // Every page stays added: a page the pager removed would come back as the same fragment,
        // its view models cleared, and load nothing.
        binding.vpgPage.offscreenPageLimit = ThemeProvider.categories.size
        // The static provider categories fill the pager first; later emissions only add to them.
        categoryAdapter?.addCategories(ThemeProvider.categories)
        binding.vpgPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                getLockThemeViewModel().currentPage.value = position
                // An out-of-range position throws inside the try and is caught as false. For
                // example, position 3 with two categories counts as not custom.
                val isCustom = categoryAdapter?.let {
                    try {
                        it.categories[position].id == ThemeCategory.CUSTOM
                    } catch (e: Exception) {
                        false
                    }
                }

                // isCustom is null when there is no adapter; comparing with true treats null like
                // false, so the button is hidden.
                if (isCustom == true) {
                    binding.btnPreview.visibility = View.VISIBLE
                } else {
                    binding.btnPreview.visibility = View.GONE
                }
            }
        })

        setupTabs()

    }

    override fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnPreview.setOnClickListener {
            // Disabled while CreateThemeEvent is sent; themeCreated emits at once, and its observer
            // below enables the button again.
            it.isEnabled = false
            getLockThemeViewModel().onEvent(CreateThemeEvent())
        }
    }

    override fun setupObservers() {
        // addCategories uses addAll, so every emission grows the category list, and setupTabs runs
        // after it to rename the tabs.
        getLockThemeViewModel().categories.observe(this) {
            categoryAdapter?.addCategories(it)
            setupTabs()
        }
        getLockThemeViewModel().themeCreated.observe(this) {
            binding.btnPreview.isEnabled = true
        }
    }

    override fun getBannerBinding(): LayoutAdBannerBinding {
        return binding.layoutBanner
    }

    override fun getThemeTag(): String {
        return themeTag
    }


    /**
     * Fragments are built up front in addCategories, and createFragment only returns them by
     * position. Because item ids are positions, a page that already exists keeps its fragment
     * after notifyDataSetChanged. Only positions not created before take the newly built instance.
     */
    inner class CategoryPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        var fragments: ArrayList<Fragment> = arrayListOf()
        var categories: ArrayList<ThemeCategory> = arrayListOf()

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Categories are appended, but fragments are rebuilt for the whole combined list. For
         * example, [A, DOWNLOADED] followed by [B] gives CategoryFragment(A, index 0),
         * CategoryDownloadedFragment, and CategoryFragment(B, index 2).
         */
        fun addCategories(newCategories: ArrayList<ThemeCategory>) {

            // A new list is used, so no earlier fragment instance stays in it.
            fragments = arrayListOf()

            categories.addAll(newCategories)

            val newFragments = categories.mapIndexed { index, category ->
                when (category.id) {
                    ThemeCategory.DOWNLOADED -> {
                        CategoryDownloadedFragment()
                    }
                    ThemeCategory.CUSTOM -> {
                        CategoryCustomFragment()
                    }
                    else -> {
                        CategoryFragment().apply {
                            // arg_page_index is the position in the combined list, the same index
                            // the pager and tabs use.
                            arguments = bundleOf(
                                "arg_category" to category,
                                "arg_page_index" to index
                            )
                        }
                    }
                }
            }

            this.fragments.addAll(newFragments)
            // The item count now equals the total category count, so pages and tabs line up one to
            // one.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }


    private fun setupTabs() {
        binding.tabLayout.removeAllTabs()
        // Names are copied at the time of the call, so tab titles show the categories as they were
        // then; a null adapter gives no names.
        val categories = categoryAdapter?.categories?.map { it.name } ?: listOf()
        val tabName = ArrayList(categories)
        // Each call attaches a new mediator, which builds one tab per adapter item and takes its
        // title from tabName by position.
        TabLayoutMediator(binding.tabLayout, binding.vpgPage) { tab, position ->
            tab.text = tabName[position]
        }.attach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWhenThemeAppliedEvent(event: BusEvent.ThemeApplied) {
        Log.d("naoh_debug", "updateWhenThemeAppliedEvent: $isFromLock")
        if (isFromLock) {
            finish()
        }
    }
}
