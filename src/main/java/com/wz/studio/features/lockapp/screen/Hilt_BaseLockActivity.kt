package com.wz.studio.features.lockapp.screen

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.wz.studio.appconfig.base.BaseActivity
import com.wz.studio.features.dialog.PayDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of BaseLockActivity (only BaseLockActivity extends it), with what the lock screens
 * share: the theme background, the system bars, the lock settings and the fingerprint helpers.
 * Each screen's own Hilt_ base registers the injection and overrides [inject].
 */
abstract class Hilt_BaseLockActivity<T : ViewBinding> : BaseActivity<T>(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }
    private var injected = false
    private val lock get() = this as BaseLockActivity

    /** The lock screens' view model, in the property form the screens use. */
    @get:JvmName("lockViewModel")
    val lockViewModel: LockViewModel get() = lock.getLockViewModel()

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun componentManager(): ActivityComponentManager = manager

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BaseLockActivity_GeneratedInjector).injectBaseLockActivity(lock)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) manager.initSavedStateHandleHolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        manager.clearSavedStateHandleHolders()
    }

    open fun isBackNavigationBlocked() = false

    open fun isTitleHidden() = true

    override fun isActionBarHidden() = isTitleHidden()

    /** Whether wrong tries lead to a timed break; read by no screen. */
    open fun isBreakEnabled() = true

    open fun refreshLockState(isLocked: Boolean) {}

    open fun onFlagChanged(flag: Boolean) {}

    /** Shows the loaded lock theme; a screen drawn without the theme overrides it with nothing. */
    open fun setupTheme() {
        lock.lockViewModel.themeLiveData.value?.let(lock::applyTheme)
    }

    /**
     * The data lock screen's button of that name (action 2 of LockDataClickListener): the purchase offer
     * as on home, PayErrorDialog while no product is loaded; premium has no offer, so it goes back.
     */
    open fun showPaymentDialog() {
        val product = billingManager.productInfo
        if (premiumManager.isPremium()) navigateBack()
        else if (product != null) PayDialog.newInstance(product.price).showDialog(supportFragmentManager, "PayDialog")
        else PayErrorDialog().showDialog(supportFragmentManager, System.currentTimeMillis().toString())
    }

    /** The package the screen locks; empty for this app itself. */
    var packageApp = ""

    val fingerprintHelper get() = FingerprintHelper
    val fingerprintInitCallback by lazy { FingerprintAuthCallback(lock) }

    /** Hides the system bars while [fullscreen]. */
    fun setFullscreenMode(fullscreen: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullscreen) controller.hide(WindowInsetsCompat.Type.systemBars())
        else controller.show(WindowInsetsCompat.Type.systemBars())
    }

    /** Shows a theme picture (a file path, an asset URL or a drawable id) as the lock background. */
    fun loadBackground(model: Any) {
        Glide.with(this).load(model).into(lock.binding.imgBackground)
    }

    /** A drawable theme ([themeType] 2 or 3, drawn alike). */
    fun loadImage(resId: Int, themeType: Int) = loadBackground(resId)

    /** The fingerprint hint offers the enrolment dialog when no finger is registered, else re-arms the sensor. */
    fun refreshFingerprintUi() {
        lock.binding.tvFingerprint.setOnClickListener(FingerprintSetupClickListener(lock, 0))
    }

    /** Colours the system bars [bars] names: 1 the status bar, 2 the navigation bar, 3 both. */
    @Suppress("DEPRECATION")
    fun applySystemBarColors(@ColorRes colorRes: Int, bars: Int) {
        val color = ContextCompat.getColor(this, colorRes)
        if (bars and 1 != 0) window.statusBarColor = color
        if (bars and 2 != 0) window.navigationBarColor = color
    }

    /** Colours both system bars; [lightBars] gives them dark icons. */
    fun setStatusAndNavigationBarColor(@ColorRes colorRes: Int, lightBars: Boolean) {
        setStatusBarColor(colorRes, lightBars)
        applySystemBarColors(colorRes, 2)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightBars
    }
}
