/*
 * Checks the order in which BaseActivity and BaseFragment call their overridable hooks, using
 * subclasses that record each call's name. HookActivity uses a banner layout as its whole binding
 * and also returns it as the ad banner. This lets the test see what the base class does with that
 * banner. HookFragment wraps a bare FrameLayout as its binding. Adding and then removing the
 * fragment runs its view lifecycle from start to end, so both the setup hooks and clearAdapter are
 * recorded.
 */
package com.wz.studio.appconfig.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ads.admob.banner_ads.BannerAdManagerImpl
import com.wz.studio.databinding.LayoutAdBannerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each override only appends its name to calls, so the list shows which hooks the base class calls
 * and in what order.
 */
class HookActivity : BaseActivity<ViewBinding>() {
    val calls = mutableListOf<String>()
    lateinit var banner: LayoutAdBannerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate: AppCompat rejects a theme that is not an AppCompat one
        // once content is set.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Assigned before super.onCreate, so it is already set when the base class's create code
        // runs.
        bannerAdManager = BannerAdManagerImpl(this)
        super.onCreate(savedInstanceState)
    }
    override fun createBinding(): ViewBinding {
        calls += "binding"
        // Kept in a field so getAdBannerBinding returns the same binding that became the content
        // view.
        banner = LayoutAdBannerBinding.inflate(layoutInflater)
        return banner
    }
    override fun getAdBannerBinding() = banner
    override fun initViews(savedInstanceState: Bundle?) { calls += "initViews" }
    override fun initData(savedInstanceState: Bundle?) { calls += "initData" }
    override fun setupContent(savedInstanceState: Bundle?) { calls += "setupContent" }
    override fun setListeners() { calls += "setListeners" }
    override fun setupClickListeners() { calls += "setupClickListeners" }
    override fun setupListeners() { calls += "setupListeners" }
    override fun initListener() { calls += "initListener" }
    override fun initListeners() { calls += "initListeners" }
    override fun observeViewModel() { calls += "observeViewModel" }
    override fun initObserver() { calls += "initObserver" }
    override fun setupObservers() { calls += "setupObservers" }
}

class HookFragment : BaseFragment<ViewBinding>() {
    val calls = mutableListOf<String>()
    /**
     * ViewBinding has only getRoot, so a lambda returning the FrameLayout serves as the binding.
     */
    override fun inflateBinding(): ViewBinding = FrameLayout(requireContext()).let { ViewBinding { it } }
    override fun setupViews(view: View, savedInstanceState: Bundle?) { calls += "setupViews" }
    override fun initData(view: View, savedInstanceState: Bundle?) { calls += "initData" }
    override fun setClickListeners() { calls += "setClickListeners" }
    override fun initListeners() { calls += "initListeners" }
    override fun initObserver() { calls += "initObserver" }
    override fun setupObserver() { calls += "setupObserver" }
    override fun refreshAdapter() { calls += "refreshAdapter" }
    override fun clearAdapter() { calls += "clearAdapter" }
}

@RunWith(RobolectricTestRunner::class)
class BaseHooksTest {
    @Test
    fun activityRunsBindingThenHooksInOrderAndHidesAFailedBanner() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        // "binding" first shows the binding is created before any hook runs.
        assertEquals(
            "binding initViews initData setupContent setListeners setupClickListeners " +
                "setupListeners initListener initListeners observeViewModel initObserver setupObservers",
            activity.calls.joinToString(" ")
        )
        // The binding's root is the first child of the content frame, so it was set as the content
        // view.
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // After setup the banner root is GONE, which is how the base class leaves a banner that
        // did not load.
        assertEquals(View.GONE, activity.banner.root.visibility)
    }

    @Test
    fun fragmentRunsHooksInOrderAndClearsWhenTheViewGoes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HookFragment()
        // commitNow runs synchronously, so the fragment's hooks have all run before the remove.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(
            "setupViews initData setClickListeners initListeners initObserver setupObserver refreshAdapter clearAdapter",
            fragment.calls.joinToString(" ")
        )
    }
}
