/*
 * Home screen on ActivityMainBinding. initViews passes its tabs and pager to
 * HomeActivity.showPages, and setListeners gives each button a MainActivityClickListener with an
 * action number. showOffers sets which offer views show. onHeaderActionClick lists four screens in
 * a popup and launches the one chosen.
 */
package com.wz.studio.features.home

import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.databinding.ActivityMainBinding
import com.wz.studio.features.camera.IntruderCaptureActivity
import com.wz.studio.features.camouflage.IconCamouflageActivity
import com.wz.studio.features.hidephotoandvideo.VaultActivity
import com.wz.studio.features.setting.model.PopupOption
import com.wz.studio.features.themelock.LockThemeActivity
import dagger.hilt.android.AndroidEntryPoint

/** Home, first layout: the app pages under a header; the menu (clickTarget) opens the vault, themes, intruder photos and camouflage. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * savedInstanceState is passed on so that showPages starts the lock only when the activity is
     * created fresh, not when it is recreated.
     */
    override fun initViews(savedInstanceState: Bundle?) = showPages(binding.tabLayout, binding.vpgPage, savedInstanceState)

    override fun setListeners() = with(binding) {
        // each view with its click listener action; 6 is the default (uninstall protection)
        mapOf(clickTarget to 0, btnSettings to 3, viewFingerprint to 4, btnPremium to 5, btnUninstall to 6)
            .forEach { (view, action) -> view.setOnClickListener(MainActivityClickListener(this@MainActivity, action)) }
    }

    /**
     * HomeActivity calls this on every resume and after a purchase, so each setting is read again
     * at those points.
     */
    override fun showOffers() {
        binding.btnPremium.isVisible = !sharedPref.isAdsRemoved
        binding.viewFingerprint.isVisible = fingerOffered
        binding.btnUninstall.isVisible = !hasSystemPermission(this)
    }

    fun onHeaderActionClick() {
        // List order sets the popup ids: each option's id is its index, and the callback uses that
        // id to index back into this list, e.g. id 1 launches the LockThemeActivity intent.
        val screens = listOf(
            R.string.vault to Intent(this, VaultActivity::class.java),
            R.string.theme to LockThemeActivity.createIntent(this, false),
            R.string.intruder_selfie to IntruderCaptureActivity.createIntent(this),
            R.string.icon_camouflage to Intent(this, IconCamouflageActivity::class.java),
        )
        val popup = PopupWindow(this)
        showPopupAdapter(popup, screens.mapIndexed { i, screen -> PopupOption(i, screen.first) }) {
            popup.dismiss()
            // Set before launchActivity, so the flag is already true when the chosen screen
            // starts.
            dataStoreViewModel.setNavigatingInApp(true)
            launchActivity(screens[it.id].second, false)
        }
        popup.showAsDropDown(binding.clickTarget)
    }
}
