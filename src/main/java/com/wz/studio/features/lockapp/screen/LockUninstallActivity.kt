/*
 * Lock screen for the package named in the extra_package_name intent extra. With no package, it
 * shows an error and finishes. The package installer gets a shield icon and the uninstall
 * protection title. Other packages have their icon and label loaded in an IO coroutine and set on
 * the views on the main thread. A correct password finishes the screen, and when relockOption
 * returns 3 it first adds the package to LockData.lockBlock.
 */
package com.wz.studio.features.lockapp.screen

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.lockapp.service.LockData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LockUninstallActivity : Hilt_LockUninstallActivity() {

    companion object {
        const val MODE_DEFAULT: Int = 0
    }

    override val screenName: String
        get() = "lock_uninstall"

    /**
     * Base theme setup is skipped, and initViews sets the bar colours itself.
     */
    override fun setupTheme() {}

    override fun onFlagChanged(flag: Boolean) {}

    /**
     * Unlike LockSelfActivity, this neither calls the base onPasswordCorrect nor opens home.
     */
    override fun onPasswordCorrect() {
        if (lockConfig.relockOption() == 3) {
            LockData.lockBlock.add(packageApp)
        }
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        setStatusAndNavigationBarColor(R.color.bgPrimary, true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // A missing extra becomes an empty string, so the check below handles both a missing and
        // an empty value.
        packageApp = intent.getStringExtra("extra_package_name").orEmpty()

        if (packageApp.isEmpty()) {
            showErrorAndFinish()
            return
        }

        // The package installer is matched by exact name and shows a fixed shield and title
        // instead of its own icon and label.
        if (packageApp == "com.google.android.packageinstaller") {
            binding.imLogoTop.setImageResource(R.drawable.ic_shield)
            binding.txtTitleApp.setText(getString(R.string.uninstall_protection))
        } else {
            // The package lookup and the icon and label loading run off the main thread. Only the
            // view assignments switch back to Main.
            CoroutineScope(Dispatchers.IO).launch {
                // API 33 and later take ApplicationInfoFlags. Older versions use the int flag
                // overload.
                // A package that is gone or not visible keeps the layout's icon and title.
                val appInfo: ApplicationInfo = try { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        packageApp,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    packageManager.getApplicationInfo(packageApp, PackageManager.GET_META_DATA)
                } } catch (e: PackageManager.NameNotFoundException) {
                    return@launch
                }

                val icon = packageManager.getApplicationIcon(appInfo)
                val label = packageManager.getApplicationLabel(appInfo).toString()

                withContext(Dispatchers.Main) {
                    try {
                        binding.imLogoTop.setImageDrawable(icon)
                        binding.txtTitleApp.setText(label)
                    } catch (e: Exception) {
                        // errors while updating the views are ignored
                    }
                }
            }
        }

        // INVISIBLE hides the buttons but keeps their space in the layout.
        binding.layoutButton.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending handler work is dropped and the reference cleared. onPause clears the
        // pending work but keeps the handler.
        primaryHandler?.removeCallbacksAndMessages(null)
        primaryHandler = null
    }

    override fun onPause() {
        super.onPause()
        primaryHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The payment dialog does nothing on this screen.
     */
    override fun showPaymentDialog() {}
}
