/*
 * Runs a lock screen that takes either a PIN or a pattern, counts wrong entries and blocks input
 * for a timed break after too many failures. initViews picks the input layout from
 * sharedPref.isPinMode, creates two main-looper handlers and calls updateBreakState. That method
 * either shows the break layout and polls itself every 500 ms until sharedPref.breakTime passes,
 * or restarts fingerprint identification and shows the lock layout. handleWrongInput animates the
 * error, schedules a one-second reset, may take a camera photo, and raises the persisted counter
 * that starts breaks. onPause and onDestroy tear down the handlers and fingerprint identification,
 * and onResume restarts the break poll.
 */
package com.wz.studio.features.lockapp.screen

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wz.studio.codehelper.showToastRes
import com.wz.studio.codehelper.showToastText
import com.wz.studio.databinding.ActivityLockBinding
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.dialog.SetupFingerDialog
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.event.ResetPasswordEvent
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.utils.CalendarUtils
import com.wz.studio.utils.PermissionManager
import com.wzlibs.core.commons.resetLayout
import com.applock.lockapps.password.guard.applocker.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseLockActivity : Hilt_BaseLockActivity<ActivityLockBinding>(),
    SetupFingerDialog.SetupFingerDialogListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    //view
    var errorAnimation: Animation? = null
    /**
     * Main-looper handler for the delayed reset runnables, created in initViews; its queue is
     * cleared before each post so only one reset is ever pending.
     */
    var primaryHandler: Handler? = null
    /**
     * Set by setupFingerprint just before refreshFingerprintUi is called.
     */
    var fingerprintUnavailable = false
    /**
     * Kept so showResultToast can cancel the previous toast before showing the next, so results do
     * not queue up.
     */
    var currentToast: Toast? = null

    //Finger
    var fingerprintIdentify: FingerprintIdentify? = null
    /**
     * In-memory counter used only for photo capture and reset to zero when a capture is attempted;
     * it is separate from sharedPref.wrongAttempts, which drives breaks and outlives the activity.
     */
    var wrongAttempts = 0

    //Detect intruder
    var imageCapture: ImageCapture? = null
    /**
     * Kept apart from primaryHandler so that clearing one handler's callbacks never cancels the
     * other's work.
     */
    var breakHandler: Handler? = null
    var pinInput = ""

    /**
     * Posted 1000 ms after a wrong PIN to undo the error state: it stops the shake animations,
     * clears isError and redraws the code view.
     */
    val resetPinRunnable = Runnable {
        binding.layoutCancelInput.resetLayout()
        binding.imgIcon.clearAnimation()
        binding.tvName.clearAnimation()
        binding.layoutCode.clearAnimation()
        binding.layoutCode.isError = false
        binding.layoutCode.invalidate()
    }

    /**
     * Pattern counterpart of resetPinRunnable; clearPattern also removes the drawn pattern.
     */
    val resetPatternRunnable = Runnable {
        binding.layoutCancelInput.resetLayout()
        binding.imgIcon.clearAnimation()
        binding.tvName.clearAnimation()
        binding.layoutPattern.clearAnimation()
        binding.layoutPattern.clearPattern()
    }

    private val viewModel: LockViewModel by viewModels()

    final override fun isBackNavigationBlocked(): Boolean = false

    final override fun isTitleHidden(): Boolean = false

    final override fun isBreakEnabled(): Boolean = true

    /**
     * breakTime is an absolute end time in epoch milliseconds. Example: breakTime = now + 30000
     * gives remaining 30000, so the break layout shows and this runs again in 500 ms until
     * remaining is 0 or less. If breakTime was never set, remaining is negative and the else
     * branch runs at once.
     */
    fun updateBreakState() {
        val currentTime = System.currentTimeMillis()
        val breakTimeEnd = sharedPref.breakTime
        val remainingBreak = breakTimeEnd - currentTime

        if (remainingBreak > 0) {
            setBreakVisible(true)
            // If breakHandler is null, as after onDestroy, the poll silently stops.
            breakHandler?.postDelayed(breakRunnable, 500)
        } else {
            setupFingerprint()
            LockProvider.resetAfterBreak(sharedPref)
            setBreakVisible(false)
            // Drops any pending poll, such as the one onResume posts, once the break is over.
            breakHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * A single object, so the same instance can be posted by onResume and reposted by
     * updateBreakState.
     */
    val breakRunnable = object : Runnable {
        override fun run() {
            updateBreakState()
        }
    }

    fun getLockViewModel() = viewModel

    fun setupFingerprint() {
        // cancel the running identification
        fingerprintIdentify?.cancelIdentify()
        // A fresh instance is made on every call, because onPause cancels and nulls the old one.
        fingerprintIdentify = FingerprintIdentify(this)
        if (sharedPref.isFingerprintEnabled) {
            fingerprintIdentify?.setExceptionListener(FingerprintExceptionListener(this))
            fingerprintIdentify?.init()
            fingerprintIdentify?.let {
                val authCallback = FingerprintAuthCallback(this)
                // start identifying
                it.startIdentify(5, authCallback)
            }
        }
        // Runs even when the fingerprint setting is off; fingerprintIdentify was just assigned, so
        // this block always executes.
        fingerprintIdentify?.let {
            // The fingerprint button is hidden and the UI left unchanged when the fingerprint is not
            // usable and there is no sensor.
            if (!it.isFingerprintEnable()) {
                if (!it.isHardwareEnable()) {
                    binding.btnFinger.visibility = View.GONE
                    return
                }
            }
            val isEnabled = if (!it.isFingerprintEnable()) {
                it.isRegisteredFingerprint()
            } else true
            // Only true when the fingerprint is not usable and no finger is registered.
            fingerprintUnavailable = !isEnabled
            refreshFingerprintUi()
        }

        // Reached only when a sensor exists, since the no-hardware case returns early with the
        // button left GONE.
        binding.btnFinger.visibility = View.VISIBLE
    }

    /**
     * theme.type selects the background source: 0 is the default background, 1 the custom one, and
     * 2 and 3 a resource image with the type passed along. Any other value leaves the background
     * as is but still applies the theme to both input views.
     */
    fun applyTheme(theme: LockTheme) {
        when (theme.type) {
            0 -> loadBackground(theme.defaultBackground)
            1 -> loadBackground(theme.customBackground)
            2 -> loadImage(theme.resourceId, 2)
            3 -> loadImage(theme.resourceId, 3)
        }
        binding.layoutPattern.applyLockTheme(theme)
        binding.layoutCode.applyLockTheme(theme)
    }

    /**
     * The break text is rebuilt from sharedPref on every 500 ms poll, so the shown time updates
     * while the break lasts.
     */
    open fun setBreakVisible(visible: Boolean) {
        if (visible) {
            binding.layoutBreak.visibility = View.VISIBLE
            binding.layoutLock.visibility = View.GONE
            binding.tvTimeBreak.text = getString(
                R.string.can_not_input_password_value,
                CalendarUtils.formatBreakTime(sharedPref),
            )
        } else {
            binding.layoutBreak.visibility = View.GONE
            binding.layoutLock.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the view model only when no theme is loaded yet or the stored themeId differs, so a
     * resume does not reload an unchanged theme.
     */
    open fun requestConfigTheme() {
        val currentTheme = getLockViewModel().themeLiveData.value
        if (currentTheme == null || sharedPref.themeId != currentTheme.themeId) {
            getLockViewModel().sendEvent(GetConfigThemeEvent())
        }
    }

    fun showResultToast(isSuccess: Boolean) {
        currentToast?.cancel()
        val messageRes: Int
        val colorRes: Int
        val iconRes: Int
        if (isSuccess) {
            messageRes = R.string.unlock_success
            colorRes = R.color.bgButtonPrimary
            iconRes = R.drawable.ic_check_done
        } else {
            messageRes = R.string.wrong_password_please_try_again
            colorRes = R.color.bgNotice
            iconRes = R.drawable.ic_notice
        }
        currentToast = CustomToast.makeText(this, messageRes, colorRes, iconRes, Toast.LENGTH_SHORT, Gravity.TOP)
        currentToast?.show()
    }

    /**
     * openedBySettings is set before startActivity and stays set even if the launch throws. API 30
     * and up use the biometric enroll screen, API 28–29 the fingerprint enroll action, and older
     * versions the security settings.
     */
    final override fun openBiometricSettings() {
        try {
            LockProvider.openedBySettings = true
            val intent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Intent("android.settings.FINGERPRINT_ENROLL")
                else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
            }
            startActivity(intent)
        } catch (e: Exception) {
            showToastRes(R.string.error_common)
        }
    }

    fun showErrorAndFinish() {
        showToastText(getString(R.string.error_common))
        finish()
    }

    /**
     * Only the persisted counter is reset here, so the next failures start counting toward a break
     * from zero; the in-memory capture counter keeps its value.
     */
    open fun onPasswordCorrect() {
        sharedPref.wrongAttempts = 0
        showResultToast(true)
        viewModel.sendEvent(ResetPasswordEvent())
    }

    fun handleWrongInput() {
        getLockViewModel().sendEvent(ResetPasswordEvent())
        binding.layoutCancelInput.visibility = View.VISIBLE
        showResultToast(false)

        // Animations are cleared before they start again, so each new wrong entry replays the
        // shake from the beginning.
        binding.imgIcon.clearAnimation()
        binding.tvName.clearAnimation()
        binding.layoutCode.clearAnimation()
        binding.imgIcon.startAnimation(errorAnimation)
        binding.tvName.startAnimation(errorAnimation)
        binding.layoutCode.startAnimation(errorAnimation)
        binding.layoutCancelInput.visibility = View.VISIBLE

        // A PIN error fills the progress to max and sets isError so the code view draws its full
        // error state until resetPinRunnable runs. Removing pending callbacks first gives a quick
        // second error its own full second.
        if (sharedPref.isPinMode) {
            binding.layoutCode.currentProgress = binding.layoutCode.maxProgress
            binding.layoutCode.isError = true
            binding.layoutCode.invalidate()
            primaryHandler?.removeCallbacksAndMessages(null)
            primaryHandler?.postDelayed(resetPinRunnable, 1000)
            viewModel.sendEvent(ResetPasswordEvent())
        } else {
            binding.layoutPattern.isErrorState = true
            binding.layoutPattern.invalidate()
            primaryHandler?.removeCallbacksAndMessages(null)
            primaryHandler?.postDelayed(resetPatternRunnable, 1000)
        }
        wrongAttempts += 1
        // Example: with captureThreshold 3, the third wrong entry triggers a capture and the
        // counter returns to 0, so the next capture comes on the sixth. The counter is reset even
        // when imageCapture is null, so that capture is skipped.
        if (sharedPref.isCameraCaptureEnabled && permissionManager.isGranted(Manifest.permission.CAMERA) && wrongAttempts >= sharedPref.captureThreshold) {
            wrongAttempts = 0
            var photoFile: File? = null
            if (imageCapture != null) {
                val currentTime = System.currentTimeMillis()
                val photoFolder = filesDir
                // The photo is named by its epoch-millisecond time, and any file with the same
                // name is replaced.
                val photoName = "$currentTime.jpeg"
                photoFile = File(photoFolder, photoName)
                if (photoFile.exists()) {
                    photoFile.delete()
                }
                photoFile.createNewFile()
                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // The photo is saved on the shared single-thread captureExecutor, and
                // PhotoSavedCallback receives the same time and file.
                imageCapture!!.takePicture(
                    outputFileOptions,
                    captureExecutor,
                    PhotoSavedCallback(
                        activity = this,
                        currentTime = currentTime,
                        photoFile = photoFile,
                    )
                )
            }
        }
        // Example: a stored count of 5 becomes 6, and 6 > 5 gives breakIndex 0, the first break; a
        // stored 6 gives index 1. Entries one to five never start a break, and updateBreakState
        // shows the break layout at once.
        val sharedPrefWrongAttempt = sharedPref.wrongAttempts
        sharedPref.wrongAttempts = sharedPrefWrongAttempt + 1
        if (sharedPrefWrongAttempt + 1 > 5) {
            val breakIndex = sharedPrefWrongAttempt - 5
            val lockBreak = LockProvider.breakForAttempts(breakIndex)
            sharedPref.breakTime = System.currentTimeMillis() + lockBreak.durationMillis
            updateBreakState()
        }
    }

    final override fun createBinding(): ViewBinding {
        return ActivityLockBinding.inflate(layoutInflater)
    }

    /**
     * The handlers are created before updateBreakState is called, because it posts on
     * breakHandler.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setFullscreenMode(true)

        if (sharedPref.isPinMode) {
            binding.layoutInputCode.visibility = View.VISIBLE
            binding.layoutInputPattern.visibility = View.GONE
            binding.tvFingerprint.text = getString(R.string.fingerprint_des2)
        } else {
            binding.layoutInputCode.visibility = View.GONE
            binding.layoutInputPattern.visibility = View.VISIBLE
            binding.tvFingerprint.text = getString(R.string.fingerprint_des1)
        }

        if (sharedPref.isFingerprintEnabled) {
            binding.tvFingerprint.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the layout space of the hint.
            binding.tvFingerprint.visibility = View.INVISIBLE
        }

        errorAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_unlock_error)
        primaryHandler = Handler(Looper.getMainLooper())
        breakHandler = Handler(Looper.getMainLooper())
        viewModel.sendEvent(GetConfigThemeEvent())

        updateBreakState()

        if (sharedPref.isCameraCaptureEnabled) {
            if (permissionManager.isGranted(Manifest.permission.CAMERA)) {
                // The camera provider arrives asynchronously, and CameraProviderReady runs on the
                // main thread. This happens only if capture is enabled and the permission was
                // granted when the view was created.
                val cameraInitializationFuture = ProcessCameraProvider.getInstance(this)
                cameraInitializationFuture.addListener(
                    CameraProviderReady(
                        cameraInitializationFuture, this
                    ), ContextCompat.getMainExecutor(this)
                )
            }
        }
    }

    override fun initListeners() {
        binding.layoutPattern.addPatternLockListener(PatternListener(this))
        binding.layoutPattern.applySettings(sharedPref)
        binding.layoutInputPin.setNumpadListener(NumpadListener(this))
        // The fingerprint button opens the enrolment settings; it does not start identification.
        binding.btnFinger.setOnClickListener { openBiometricSettings() }
        binding.btnTheme.setOnClickListener { requestConfigTheme() }
    }

    override fun initObservers() {
        getLockViewModel().themeLiveData.observe(this, ThemeObserver(this))
        getLockViewModel().passwordLiveData.observe(this, PasswordObserver(this))
        getLockViewModel().errorLiveData.observe(this, ErrorObserver(this))
    }

    /**
     * Identification is stopped here and restarted indirectly: the poll that onResume posts leads
     * to updateBreakState, which calls setupFingerprint when no break is running.
     */
    override fun onPause() {
        super.onPause()
        primaryHandler?.removeCallbacksAndMessages(null)
        breakHandler?.removeCallbacksAndMessages(null)
        fingerprintIdentify?.cancelIdentify()
        fingerprintIdentify = null
    }

    override fun onDestroy() {
        primaryHandler?.removeCallbacksAndMessages(null)
        primaryHandler = null
        breakHandler?.removeCallbacksAndMessages(null)
        breakHandler = null
        fingerprintIdentify = null
        super.onDestroy()
    }

    /**
     * Restarts break polling after 500 ms, which also restores fingerprint identification, and
     * hides any cancel layout left from a wrong entry.
     */
    override fun onResume() {
        super.onResume()
        requestConfigTheme()
        breakHandler?.postDelayed(breakRunnable, 500)
        binding.layoutCancelInput.resetLayout()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** One thread saves every capture's photo (LockEmptyActivity's too), instead of a new thread for each. */
        internal val captureExecutor = Executors.newSingleThreadExecutor()
    }
}
