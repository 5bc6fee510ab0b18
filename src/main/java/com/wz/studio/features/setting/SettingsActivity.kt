package com.wz.studio.features.setting

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.codehelper.requestSystemPermission
import com.wz.studio.databinding.ActivitySettingBinding
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.dialog.SystemPermissionDialog
import com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings: each row's click goes to SettingsClickListener and each switch to
 * SettingsCheckedChangeListener, by action number; they write to [appPrefs], where the lock reads.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingBinding>(),
    SystemPermissionDialog.SystemPermissionDialogListener,
    SetupFingerDialog.SetupFingerDialogListener {

    private val viewModel: HomeSettingsViewModel by viewModels()

    val appPrefs get() = sharedPref

    /** The device has a fingerprint sensor with no finger registered: switching fingerprint on offers to add one. */
    var needSetupFingerprint = false

    override fun inflateBinding(): ViewBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run { listOf(swRelock, swVibration, swFingerprint, swHidePath) }.zip(viewModel.switchStates)
            .forEachIndexed { action, (switch, checked) ->
                switch.isChecked = checked
                switch.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, action))
            }
    }

    override fun setListeners() {
        // action 2 (a new PIN) has no row: the key popup (6) chooses the type
        binding.run {
            listOf(btnBack, btnRate, null, btnPolicy, btnShare, btnPremium, viewShowPopupPassword, viewShowPopupLockApp,
                swSystemPermission, btnLanguage, btnFeedback)
        }.forEachIndexed { action, view -> view?.setOnClickListener(SettingsClickListener(this, action)) }
    }

    override fun onResume() {
        super.onResume()
        binding.btnPremium.isVisible = !sharedPref.isAdsRemoved
        binding.btnPremium.text = getString(R.string.remove_ads_value, billingManager.productInfo?.price.orEmpty())
        refreshFingerprintState()
    }

    /** Also after a dialog closes or the device-admin screen returns. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) binding.swSystemPermission.isChecked = hasSystemPermission(this)
    }

    /** Reads the sensor again (a finger may have been added in the system settings); no sensor hides the switch. */
    fun refreshFingerprintState() {
        val fingerprint = FingerprintIdentify(this).apply { init() }
        needSetupFingerprint = !fingerprint.isRegisteredFingerprint()
        binding.swFingerprint.isVisible = fingerprint.isHardwareEnable()
        binding.swFingerprint.isChecked = sharedPref.isFingerprintEnabled && !needSetupFingerprint
    }

    override fun onGrantPermission() = requestSystemPermission()

    /** After the thanks, the premium row hides (as onResume hides it once premium). */
    override fun onPurchaseSuccess() {
        super.onPurchaseSuccess()
        binding.btnPremium.isVisible = false
    }

    override fun openBiometricSettings() = startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
}
