/*
 * Shows a lock screen for clearing this app's cache and data. It switches between a lockout panel,
 * a password panel and the clear-data panel. initViews picks the first panel from whether a
 * password is set, then walks the cache directories and the data directory to fill cacheBytes and
 * dataBytes, which updateSizeLabels formats into two labels. A correct password from
 * lockViewModel.passwordResult opens the clear-data panel. Confirming the clear dialog deletes the
 * cache directories and then asks the system to wipe the app's user data.
 */
package com.wz.studio.features.lockapp.screen

import android.app.ActivityManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.ClearDataDialog
import com.wz.studio.utils.CalendarUtils
import com.wzlibs.core.commons.hide
import com.wzlibs.core.commons.showAnimated
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class LockDataActivity : Hilt_LockDataActivity(), ClearDataDialog.ClearDataDialogListener {

    /**
     * Null when the system-service lookup in initViews threw; onClearDataConfirmed then only
     * deletes cache files.
     */
    private var activityManager: ActivityManager? = null

    /**
     * These are running byte totals that the accumulate methods and initViews add to with +=, so
     * they must be zeroed before each full recount.
     */
    private var cacheBytes = 0L
    private var dataBytes = 0L

    override fun refreshLockState(isLocked: Boolean) {
        lockConfig.isLocked
    }

    override fun onPasswordCorrect() {
        super.onPasswordCorrect()

        applySystemBarColors(R.color.bgPrimary, 3)

        binding.layoutClearData.visibility = View.VISIBLE
        binding.layoutLock.visibility = View.GONE
    }

    private fun updateLockLayout() {
        // With no password stored there is nothing to ask for, so the clear-data panel is shown
        // directly.
        if (lockConfig.getPassword().isEmpty()) {
            binding.layoutLock.hide()
            binding.layoutClearData.showAnimated()
        } else {
            binding.layoutClearData.hide()
            binding.layoutLock.showAnimated()
        }
    }

    override fun setBreakVisible(visible: Boolean) {
        if (visible) {
            binding.layoutBreak.visibility = View.VISIBLE
            binding.layoutLock.visibility = View.GONE
            binding.layoutClearData.visibility = View.GONE
            // The lockout panel replaces both other panels and shows the time text built by
            // CalendarUtils.formatLockoutTime from lockConfig.
            binding.tvBreakText.text = this.getString(
                R.string.can_not_input_password_value,
                CalendarUtils.formatLockoutTime(lockConfig)
            )
        } else {
            binding.layoutBreak.visibility = View.GONE
            // Leaving lockout falls back to the same password check used on first display.
            updateLockLayout()
        }
    }

    override fun onClearDataConfirmed() {
        // The data label shows this zero only once updateSizeLabels runs, which clearCacheFiles
        // calls next.
        dataBytes = 0

        clearCacheFiles()
        // Runs after the cache is deleted and the toast is shown; a null activityManager skips it.
        activityManager?.clearApplicationUserData()
    }

    fun clearCacheFiles() {
        // Deletes the cache directories themselves along with everything under them; the
        // external one was counted in the cache size too.
        cacheDir.deleteRecursively()
        externalCacheDir?.deleteRecursively()

        currentToast?.cancel()
        currentToast = CustomToast.makeToast(
            this,
            R.string.clear,
            R.color.bgButtonPrimary,
            R.drawable.ic_check_done
        ).also { it.show() }

        // Zeroing after deletion updates the cache label without rescanning the disk.
        cacheBytes = 0
        updateSizeLabels()
    }

    /**
     * Depth-first sum of file lengths; a null from listFiles ends that branch. For example, a.bin
     * of 100 bytes plus sub/b.bin of 50 bytes adds 150.
     */
    private fun accumulateCacheSize(dir: File) {
        dir.listFiles()?.forEach { file ->
            if (file.isFile) {
                cacheBytes += file.length()
            } else {
                accumulateCacheSize(file)
            }
        }
    }

    /**
     * Same walk as accumulateCacheSize but adds into dataBytes, so the two totals stay separate.
     */
    private fun accumulateDataSize(dir: File) {
        dir.listFiles()?.forEach { file ->
            if (file.isFile) {
                dataBytes += file.length()
            } else {
                accumulateDataSize(file)
            }
        }
    }

    private fun updateSizeLabels() {
        binding.tvCacheSize.text = Formatter.formatFileSize(this, cacheBytes)
        binding.tvDataSize.text = Formatter.formatFileSize(this, dataBytes)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        updateLockLayout()

        binding.ivLockIcon.setImageResource(R.mipmap.ic_launcher)
        binding.tvAppName.text = this.getString(R.string.app_name)

        // A failed lookup leaves activityManager null instead of failing the screen setup.
        activityManager = try {
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        } catch (_: Exception) {
            null
        }

        // Sum internal and external cache sizes
        cacheBytes = 0
        dataBytes = 0

        // Top-level files are added directly; each subdirectory goes through the recursive walk.
        cacheDir.listFiles()?.forEach { file ->
            if (file.isFile) cacheBytes += file.length() else accumulateCacheSize(file)
        }

        externalCacheDir?.listFiles()?.forEach { file ->
            if (file.isFile) cacheBytes += file.length() else accumulateCacheSize(file)
        }

        // App data = everything under the app's data directory
        // Use parentFile to capture all sibling dirs
        filesDir.parentFile?.let { dataDir -> accumulateDataSize(dataDir) }
        // Called only once both totals are complete, so the labels never show a partial count.
        updateSizeLabels()

        refreshLockState(lockConfig.isLocked)
    }

    override fun initListeners() {
        super.initListeners()

        // One listener type serves all three buttons, told apart by the integer argument.
        binding.btnClearCache.setOnClickListener(LockDataClickListener(this, 0))
        binding.btnClearData.setOnClickListener(LockDataClickListener(this, 1))
        binding.btnBack.setOnClickListener(LockDataClickListener(this, 2))
    }

    override fun initObservers() {
        super.initObservers()

        // Pending callbacks on primaryHandler are dropped before each result. A null result clears
        // the animations on the icon, name and animated view; true opens the clear-data panel, and
        // false goes to handleWrongInput.
        lockViewModel.passwordResult.observe(this) { success ->
            primaryHandler?.removeCallbacksAndMessages(null)

            when {
                success == null -> {
                    binding.ivLockIcon.clearAnimation()
                    binding.tvAppName.clearAnimation()
                    binding.ivAnimated.clearAnimation()
                }

                success -> {
                    onPasswordCorrect()
                }

                else -> {
                    handleWrongInput()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        primaryHandler?.removeCallbacksAndMessages(null)
        // After this, later safe calls on primaryHandler do nothing.
        primaryHandler = null
    }

    override fun onPause() {
        super.onPause()
        primaryHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        binding.layoutCancelInput.hide()
    }
}
