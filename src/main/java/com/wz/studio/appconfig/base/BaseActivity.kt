package com.wz.studio.appconfig.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import androidx.viewbinding.ViewBinding
import com.ads.admob.banner_ads.BannerAdManagerImpl
import com.ads.admob.interstitial_ads.AdInterstitialManager
import com.syrario.BillingListener
import com.syrario.BillingManager
import com.wz.studio.App
import com.wz.studio.databinding.LayoutAdBannerBinding
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.dialog.BuySuccessDialog
import com.wz.studio.features.dialog.NewAlbumDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.popup.PopupOptionAdapter
import com.wz.studio.features.setting.model.PopupOption
import com.wz.studio.features.lockapp.provider.LockConfig
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.screen.BaseLockActivity
import com.wz.studio.features.lockapp.screen.LockEmptyActivity
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.lockapp.service.LockData
import com.wz.studio.features.pay.BillingConfigRepository
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import com.wzlibs.core.activities.CoreActivity
import com.wzlibs.core.commons.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's screens. onCreate makes the binding [T] and sets it as the content, then runs
 * the hooks in one order: views and data, listeners, observers. Subclasses override the hook names
 * they use; each is a no-op here. A screen with `@Subscribe` methods is on the EventBus from
 * onCreate to onDestroy, so it also hears events posted while another screen is on top.
 */
abstract class BaseActivity<T : ViewBinding> : CoreActivity<T>(), PayErrorDialog.PayErrorDialogListener, BillingListener {
    /** GeneratedComponentManagerHolder's member, for the Hilt_ bases that don't declare it: they are their own manager. */
    open fun componentManager(): GeneratedComponentManager<*> = this as GeneratedComponentManager<*>

    lateinit var adInterstitialManager: AdInterstitialManager

    @get:JvmName("sharedPref")
    lateinit var sharedPref: SharedPref
    lateinit var adsSharedPref: AdsSharedPref
    lateinit var billingManager: BillingManager
    lateinit var bannerAdManager: BannerAdManagerImpl
    lateinit var localAppProvider: LocalAppProvider

    @get:JvmName("binding")
    lateinit var binding: T
        private set

    fun getBinding(): T = binding

    fun getSharedPref(): SharedPref = sharedPref
    val lockConfig: LockConfig by lazy { LockConfig(sharedPref) }
    val lockService: LockService? get() = LockService.instance

    val appListManager by lazy { AppListManager(this) }

    /** The app's one BillingConfigRepository (set on App by the component). */
    @get:JvmName("premiumManager")
    val premiumManager: BillingConfigRepository get() = App.app.billingConfigRepository

    val adsManager = AdsManager { premiumManager.isPremium() }

    fun interface AdsManager {
        fun shouldSkipAds(): Boolean
    }

    /** The screen's name; pageName and the theme tag are the same value unless a screen sets them. */
    open val screenName: String get() = javaClass.simpleName
    open val pageName: String get() = screenName
    open fun getThemeTag(): String = pageName

    /** Lets the content draw under the system bars. */
    open val edgeToEdge: Boolean get() = false

    /** Keeps the screen in portrait. */
    open fun isScreenLocked(): Boolean = true

    /** The action bar, where the theme has one, is hidden unless a screen says otherwise. */
    open fun isActionBarHidden(): Boolean = true

    /** Shows the action bar's up button, which goes back as [navigateBack] does. */
    open val backEnabled: Boolean get() = false

    /** A touch outside a floating screen closes it. */
    open val closeEnabled: Boolean get() = false

    open fun inflateBinding(): ViewBinding =
        error("${javaClass.simpleName} overrides neither inflateBinding() nor createBinding()")

    open fun createBinding(): ViewBinding = inflateBinding()

    open fun getAdBannerBinding(): LayoutAdBannerBinding? = null
    open fun getBannerBinding(): LayoutAdBannerBinding? = getAdBannerBinding()
    open fun shouldUseBanner(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = createBinding() as T
        setContentView(binding.root)
        if (edgeToEdge) WindowCompat.setDecorFitsSystemWindows(window, false)
        if (isScreenLocked()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportActionBar?.run { if (isActionBarHidden()) hide() else setDisplayHomeAsUpEnabled(backEnabled) }
        if (closeEnabled) setFinishOnTouchOutside(true)
        loadBanner()

        initViews(savedInstanceState)
        initData(savedInstanceState)
        setupContent(savedInstanceState)

        setListeners()
        setupClickListeners()
        setupListeners()
        initListener()
        initListeners()

        observeViewModel()
        initObserver()
        setupObservers()
        initObservers()

        try {
            EventBus.getDefault().register(this)
        } catch (_: EventBusException) {
            // no @Subscribe methods on this screen
        }
    }

    /** Back in this app after the user left it: its key first, unless relock option 3 keeps it open until the screen goes off. The lock screens and the launcher screen ask it themselves. */
    override fun onStart() {
        super.onStart()
        App.app.startedScreens++
        App.app.navigatingInApp = false
        if (App.app.selfLocked && packageName !in LockData.lockBlock && this !is BaseLockActivity && this !is LockEmptyActivity && this !is LaunchActivity)
            startActivity(Intent(this, LockSelfActivity::class.java))
    }

    /** The last screen stopped: the user left this app, which asks for its key on return unless the trip was let pass (LockProvider) or home is starting a screen. */
    override fun onStop() {
        super.onStop()
        if (--App.app.startedScreens == 0 && !isChangingConfigurations && !LockProvider.ignoreNextLock && !App.app.navigatingInApp)
            App.app.selfLocked = lockConfig.isLocked
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (::billingManager.isInitialized) billingManager.listeners.remove(this)
        super.onDestroy()
    }

    open fun initViews(savedInstanceState: Bundle?) {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    open fun setListeners() {}
    open fun setupClickListeners() {}
    open fun setupListeners() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun observeViewModel() {}
    open fun initObserver() {}
    open fun setupObservers() {}
    open fun initObservers() {}

    /** The banner shimmers until the ad manager answers: a loaded ad replaces it, "no ad" hides it. */
    private fun loadBanner() {
        val banner = getBannerBinding() ?: return
        if (!shouldUseBanner()) return
        bannerAdManager.loadBanner(banner.shimmerContainer, { adView ->
            banner.shimmerContainer.apply {
                stopShimmer()
                hideShimmer()
                removeAllViews()
            }.addView(adView)
        }, { banner.root.gone() })
    }

    /** PayErrorDialog's "Try again": connects to billing again, which loads the products. */
    override fun onPositiveClick() = billingManager.connect()

    override fun onNegativeClick() {}

    /** A purchase this screen started (BillingManager.purchase) went through: the thanks show once. */
    override fun onPurchaseSuccess() {
        billingManager.listeners.remove(this)
        BuySuccessDialog().showDialog(supportFragmentManager, "BuySuccessDialog")
    }

    /** Colours the status bar; [lightBar] gives it dark icons for a light colour. */
    fun setStatusBarColor(@ColorRes colorRes: Int, lightBar: Boolean) {
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }

    /** Pops the top fragment of the back stack or, when there is none, closes the screen. */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    fun goBack() = navigateBack()

    fun handleBack() = navigateBack()

    override fun onSupportNavigateUp(): Boolean {
        navigateBack()
        return true
    }

    fun openActivity(intent: Intent, finishCurrent: Boolean) = launchActivity(intent, finishCurrent)

    val appPreferences get() = sharedPref

    /** Fills [popupWindow] with [options]; a tap on one goes to [onClick]. The caller shows it. */
    fun showPopupAdapter(popupWindow: PopupWindow, options: List<PopupOption>, onClick: (PopupOption) -> Unit) {
        val view = layoutInflater.inflate(R.layout.layout_popup_option, null)
        view.findViewById<RecyclerView>(R.id.rcvOption).adapter =
            PopupOptionAdapter(0).apply { setData(null, options); onItemClick = onClick }
        popupWindow.apply { contentView = view; width = WRAP_CONTENT; height = WRAP_CONTENT; isFocusable = true }
    }

    /** Asks for a new album's name and gives it to [onName]. */
    fun showDialogCreateAlbum(cancelable: Boolean, onName: (String) -> Unit) = NewAlbumDialog.newInstance(0, "", cancelable)
        .apply { listener = NewAlbumDialog.NewAlbumDialogListener(onName) }.show(supportFragmentManager, null)
}
