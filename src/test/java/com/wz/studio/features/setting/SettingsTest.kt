/*
 * Checks settings, key, language, device admin, feedback, share, camouflage and purchase screens
 * by building activities with open() and following the intents and dialogs they produce. sent()
 * reads the last started activity, dialog() idles and takes the newest fragment, and ok() confirms
 * a dialog whose binding is DialogLockMessageBinding. Billing and lock state are reset before and
 * after each test, so products and purchases registered through BillingStandIn do not leak between
 * tests. Results are read back through preferences, a fresh overlay or screen, the package manager
 * and the app's billing repository.
 */
package com.wz.studio.features.setting

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ads.admob.interstitial_ads.AdInterstitialManagerImpl
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingStandIn
import com.applock.lockapps.password.guard.applocker.R
import com.syrario.BillingManager
import com.wei.android.lib.fingerprintidentify.base.FingerprintSensor
import com.wz.studio.App
import com.wz.studio.Steps.idle
import com.wz.studio.Steps.next
import com.wz.studio.Steps.resetLock
import com.wz.studio.Steps.type
import com.wz.studio.Steps.until
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.camouflage.IconCamouflageActivity
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.dialog.BuySuccessDialog
import com.wz.studio.features.dialog.PayDialog
import com.wz.studio.features.dialog.PayErrorDialog
import com.wz.studio.features.dialog.RateUsDialog
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.home.MainActivity2
import com.wz.studio.features.languages.SettingLanguageActivity
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.lockapp.provider.LockConfig
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.lockapp.screen.OverlayViewLockApp
import com.wz.studio.features.pay.BillingConstant
import com.wzlibs.core.dialogs.CoreDialogFragment
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the app's current preferences object.
     */
    private val prefs get() = App.app.sharedPref

    @Before @After
    fun unpaidAndNoPendingPass() { BillingStandIn.reset(); resetLock() }

    private fun <T : Activity> open(c: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(c, intent).setup().get()
    /**
     * Pops the next started activity and returns the intent inside EXTRA_INTENT when there is one,
     * as in a chooser, otherwise the started intent itself.
     */
    private fun sent(from: Activity) = shadowOf(from).nextStartedActivity.let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
    @Suppress("UNCHECKED_CAST")
    private fun <T> dialog(a: FragmentActivity): T { idle(); return a.supportFragmentManager.fragments.last() as T }
    private fun ok(a: FragmentActivity) = (dialog<CoreDialogFragment<*>>(a).getBinding() as DialogLockMessageBinding).btnOk.performClick().also { idle() }

    @Test
    fun settingsSwitchesAreKeptAndTheLockFollowsThem() {
        // The finally block turns the sensor off even when an assertion fails.
        FingerprintSensor.enable()
        try {
            val s = open(SettingsActivity::class.java)
            // Clicking each switch once leaves all four on, as the reopened screen shows.
            s.binding.run { listOf(swRelock, swVibration, swFingerprint, swHidePath) }.forEach { it.performClick() }
            // A new overlay reads the stored settings: relock option 3, tactile feedback,
            // fingerprint text shown and path hidden.
            val lock = OverlayViewLockApp(app, animateIcon = false).binding
            assertEquals(listOf(3, true, View.VISIBLE, true), listOf(LockConfig(prefs).relockOption(),
                lock.layoutPattern.isTactileFeedback, lock.tvFingerprint.visibility, lock.layoutPattern.isPathHidden))
            val again = open(SettingsActivity::class.java).binding
            assertTrue(listOf(again.swRelock, again.swVibration, again.swFingerprint, again.swHidePath).all { it.isChecked })
        } finally {
            FingerprintSensor.disable()
        }
    }

    @Test
    fun keyChangedFromSettingsToAPinIsTheLocksNewKey() {
        prefs.password = "0148"
        val s = open(SettingsActivity::class.java)
        s.binding.viewShowPopupPassword.performClick()
        idle()
        // Row 1 of the key popup leads to creating a PIN, typed twice below, after which the
        // screen finishes.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcvOption).getChildAt(1).performClick()
        val create = next(s, CreateNewKeyActivity::class.java)
        repeat(2) { type(create.binding.layoutInputPin, "2580"); idle() }
        assertTrue(create.isFinishing)

        var unlocks = 0
        val overlay = OverlayViewLockApp(app, animateIcon = false).apply { onUnlockAppSuccess = { unlocks++ } }
        // The old pattern key no longer unlocks; idle(2000) lets its error pass before the new PIN
        // is typed.
        overlay.verifyInput("0148")
        idle(2000)
        type(overlay.binding.layoutInputPin, "2580")
        idle(300)
        assertEquals(1, unlocks)

        val self = open(LockSelfActivity::class.java)
        // In PIN mode the self lock screen hides the pattern input, and the PIN opens
        // MainActivity.
        assertEquals(View.GONE, self.binding.layoutInputPattern.visibility)
        type(self.binding.layoutInputPin, "2580")
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(self).nextStartedActivity.component?.className)
    }

    @Test
    fun languageChosenInSettingsIsAppliedAndAgainAtStart() {
        val s = open(SettingsActivity::class.java)
        s.binding.btnLanguage.performClick()
        val l = next(s, SettingLanguageActivity::class.java)
        l.binding.rgLanguages.getChildAt(1).performClick()
        l.binding.btnDone.performClick()
        assertEquals("en" to true, AppCompatDelegate.getApplicationLocales().toLanguageTags() to l.isFinishing)
        // Clearing the app locales and starting LaunchActivity shows the stored choice is applied
        // again at start.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        open(LaunchActivity::class.java)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun uninstallProtectionGrantsAndRemovesDeviceAdminThroughItsDialogs() {
        val admin = ComponentName(app, AdminReceiver::class.java)
        val u = open(UninstallProtectionActivity::class.java)
        // Turning the switch on asks through a dialog whose OK starts the request to add
        // AdminReceiver as device admin.
        u.binding.swSystemPermission.performClick()
        ok(u)
        val request = shadowOf(u).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java))
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin) // the system screen grants it
        // Focus returning from the system screen makes the activity read the admin state again.
        u.onWindowFocusChanged(true)
        val granted = u.binding.swSystemPermission.isChecked
        // Switching it off asks again and removes the admin, which hasSystemPermission then
        // reports.
        u.binding.swSystemPermission.performClick()
        ok(u)
        u.onWindowFocusChanged(true)
        assertEquals(listOf(true, false, false), listOf(granted, u.binding.swSystemPermission.isChecked, hasSystemPermission(app)))
    }

    @Test
    fun feedbackSendsAnEmailWithTextChipsAndImages() {
        val s = open(SettingsActivity::class.java)
        s.binding.btnFeedback.performClick()
        val f = next(s, FeedbackActivity::class.java)
        f.binding.edtFeedback.setText("slow")
        // The mail text lists chip 2 before chip 0, then the typed feedback, joined by " - ".
        f.binding.chipGroup.run { getChildAt(0).performClick(); getChildAt(2).performClick() }
        f.binding.btnAddImage.performClick()
        val image = Uri.parse("content://media/external/images/1")
        // The image request is answered with one uri, which becomes the mail's only stream.
        shadowOf(f).receiveResult(shadowOf(f).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        f.binding.btnSend.performClick()
        val mail = sent(f)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals(listOf(f.getString(R.string.link_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("${f.getString(R.string.chip_2)} - ${f.getString(R.string.chip_0)} - slow", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf(image), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun shareRateAndPolicySendTheirIntents() {
        val s = open(SettingsActivity::class.java)
        s.binding.btnShare.performClick()
        assertTrue(sent(s).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${s.packageName}"))
        s.binding.btnPolicy.performClick()
        assertEquals(s.getString(R.string.link_policy), sent(s).dataString)
        s.binding.btnRate.performClick()
        val rate = dialog<RateUsDialog>(s).getBinding()
        // Five stars then OK opens the market uri for this package.
        rate.ratingBar.rating = 5f
        rate.btnOk.performClick()
        assertEquals("market://details?id=${s.packageName}", sent(s).dataString)
    }

    @Test
    fun camouflageChoiceIsTheOneLauncherEntry() {
        val c = open(IconCamouflageActivity::class.java)
        // Icon 2 applied leaves LaunchWeather as the only launcher activity, and reopening shows
        // that choice checked.
        c.binding.rgIcons.getChildAt(2).performClick()
        c.binding.btnApply.performClick()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        assertEquals(listOf("com.wz.studio.features.launch.LaunchWeather"),
            app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name })
        assertTrue((open(IconCamouflageActivity::class.java).binding.rgIcons.getChildAt(2) as RadioButton).isChecked)
    }

    @Test
    fun unpaidOfferShowsPayErrorAndAdsStayOn() {
        val home = open(MainActivity::class.java)
        idle()
        home.binding.btnPremium.performClick()
        // Without a loaded product, the premium button shows PayErrorDialog and ads stay on.
        assertTrue(dialog<Any>(home) is PayErrorDialog)
        assertFalse(home.adsManager.shouldSkipAds())
        assertTrue((home.adInterstitialManager as AdInterstitialManagerImpl).additionalShowCondition())
    }

    @Test
    fun registeredProductIsOfferedAtItsPriceAndItsPurchaseTurnsPremiumOn() {
        val s = open(SettingsActivity::class.java)
        // The first product query finishes before any product is registered, so the offer starts
        // empty.
        until { s.billingManager.productsState == BillingManager.QueryProductsState.LOADED }
        s.binding.btnPremium.performClick()
        // Registered only now, the product is found through the dialog's Try again.
        BillingStandIn.registerProduct(BillingConstant.inAppIds[0], ProductType.INAPP, "$4.99")
        dialog<PayErrorDialog>(s).getBinding().btnOk.performClick() // "Try again" loads the product
        until { s.billingManager.productInfo != null }
        val home = open(MainActivity::class.java)
        home.binding.btnPremium.performClick()
        val pay = dialog<PayDialog>(home).getBinding()
        assertTrue(pay.tvMessage.text.contains("$4.99"))
        pay.btnOk.performClick() // the user cancels: no purchase comes, so nothing is reported
        idle()
        assertFalse(App.app.billingConfigRepository.isPremium())
        // Adding the purchase makes the billing repository report premium.
        BillingStandIn.addPurchase(BillingConstant.inAppIds[0])
        until { App.app.billingConfigRepository.isPremium() }
        idle()
        // the screen that started the purchase thanks once and offers premium no more
        assertEquals(listOf(1, 0), listOf(home, s).map { a -> a.supportFragmentManager.fragments.count { it is BuySuccessDialog } })
        // Premium hides the premium button here and on newly opened screens, skips ads and turns
        // off the extra interstitial condition.
        assertEquals(View.GONE, home.binding.btnPremium.visibility)
        assertTrue(home.adsManager.shouldSkipAds())
        assertFalse((home.adInterstitialManager as AdInterstitialManagerImpl).additionalShowCondition())
        assertEquals(listOf(View.GONE, View.GONE), listOf(open(SettingsActivity::class.java).binding.btnPremium, open(MainActivity2::class.java).binding.btnPremium).map { it.visibility })
    }
}
