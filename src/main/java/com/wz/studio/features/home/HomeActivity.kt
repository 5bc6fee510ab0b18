package com.wz.studio.features.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import callbacks.TabConfigurator
import com.applock.lockapps.password.guard.applocker.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syrario.BillingManager
import com.syrario.ProductInfo
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wz.studio.appconfig.base.BaseActivity
import com.wz.studio.codehelper.requestSystemPermission
import com.wz.studio.features.PermissionOverlayActivity
import com.wz.studio.features.choose_app_lock.adapter.AppLockPagesViewAdapter
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.dialog.SystemPermissionDialog
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.firstlock.event.PackageNeedUpdateEvent
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.model.AppInformation
import com.wz.studio.features.home.viewmodel.AppMainViewModel
import com.wz.studio.features.home.viewmodel.MainViewModel
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.permissions.LockPermissionManager
import com.wz.studio.features.permissions.LockPermissionManagerImpl
import com.wz.studio.utils.PermissionManager

/** The purchase offer of the home screens, over the billing manager. */
class PlayBilling(private val billingManager: BillingManager) {
    fun getProductInfo(): ProductInfo? = billingManager.productInfo
    fun launchBillingFlow(activity: Activity) = billingManager.purchase(activity)
}

/**
 * What both home screens share: the app pages (AppPageFragment) and their unlock, the lock start,
 * the fingerprint offer and the answers of the dialogs they open.
 */
abstract class HomeActivity<T : ViewBinding> : BaseActivity<T>(),
    SystemPermissionDialog.SystemPermissionDialogListener, SetupFingerDialog.SetupFingerDialogListener,
    UnlockAppDialog.UnlockAppDialogListener, ChooseAppSecondFragment.ChooseAppSecondFragmentListener {
    lateinit var permissionManager: PermissionManager
    val dataStoreViewModel: MainViewModel by viewModels()
    val appMainViewModel: AppMainViewModel by viewModels()
    val playBillingViewModel by lazy { PlayBilling(billingManager) }
    private val fingerprint by lazy { FingerprintIdentify(this).apply { init() } }

    /** A sensor with no finger registered: the fingerprint offer asks to register one (SetupFingerDialog). */
    val needSetupFingerprint: Boolean get() = fingerprint.isHardwareEnable() && !fingerprint.isRegisteredFingerprint()

    /** The fingerprint offer shows: a sensor, fingerprint unlock off, the offer not closed. */
    val fingerOffered: Boolean
        get() = fingerprint.isHardwareEnable() && !sharedPref.isFingerprintEnabled && !sharedPref.isFingerOfferDismissed

    /** Shows or hides the screen's offers as the settings now stand. */
    abstract fun showOffers()

    fun onFingerprintEnabled() = showOffers()

    /** The app pages, their lists, and on a first start the lock (see [startLock]). */
    fun showPages(tabLayout: TabLayout, vpgPage: ViewPager2, savedInstanceState: Bundle?) {
        vpgPage.adapter = AppLockPagesViewAdapter(this, appListManager.getPageFragments(false))
        TabLayoutMediator(tabLayout, vpgPage, TabConfigurator(appListManager.getTabTitles())).attach()
        requestAllApps()
        if (savedInstanceState == null) startLock(this, sharedPref, LockPermissionManagerImpl(this))
    }

    override fun onResume() {
        super.onResume()
        showOffers()
    }

    override fun requestAllApps() = appMainViewModel.handleEvent(QueryAllAppEvent(false))

    override fun unlockApp(appInformation: AppInformation) {
        LockProvider.unlockApp(sharedPref, appInformation.packageName)
        appMainViewModel.handleEvent(PackageNeedUpdateEvent(appInformation.packageName))
        CustomToast.makeToast(this, R.string.app_unlocked, R.color.colorAlert, R.drawable.ic_unlockapp, Toast.LENGTH_SHORT, Gravity.TOP).show()
    }

    /** After the thanks, home offers premium no more. */
    override fun onPurchaseSuccess() {
        super.onPurchaseSuccess()
        showOffers()
    }

    override fun onGrantPermission() = requestSystemPermission()

    override fun openBiometricSettings() = startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))

    companion object {
        /** LockService runs once the key and the lock permissions are in place; else the permissions screen opens. */
        fun startLock(context: Context, sharedPref: SharedPref, permissions: LockPermissionManager) {
            if (sharedPref.password.isEmpty()) return
            if (permissions.canDrawOverlays() && permissions.hasUsageAccess()) LockService.start(context)
            else context.startActivity(Intent(context, PermissionOverlayActivity::class.java))
        }
    }
}
