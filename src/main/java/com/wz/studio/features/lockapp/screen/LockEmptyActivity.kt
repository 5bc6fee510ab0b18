/*
 * Runs unlock helpers for a locked package named by the extra_package_name_lock intent extra,
 * reporting to the overlay held by lockService. When fingerprint unlock is enabled and usable,
 * initViews starts identification and routes each outcome to the overlay or to
 * lockService.onAuthenticated. The activity finishes on success, on failure, on device lockout or
 * on the fourth mismatch. When camera capture is enabled and CAMERA is granted, initViews binds
 * the front camera asynchronously and takes a photo; its path, package and time go to
 * LockViewModel.onCaptureImage. EventBus events can close the activity or ask for another photo,
 * which does nothing until imageCapture is set.
 */
package com.wz.studio.features.lockapp.screen

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.ActivityLockEmptyBinding
import com.wz.studio.features.dialog.DialogClickListener
import com.wz.studio.features.lockapp.event.CaptureImageEvent
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.utils.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class LockEmptyActivity : Hilt_LockEmptyActivity<ActivityLockEmptyBinding>() {

    override val backEnabled: Boolean = true
    override val closeEnabled: Boolean = true

    private val viewModel by viewModels<LockViewModel>()

    private var lockedPackageName: String = ""

    override fun initListeners() {
        binding.btnClose.setOnClickListener(
            DialogClickListener(3)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // A missing extra leaves an empty package name, which is still sent with any captured
        // photo.
        lockedPackageName = intent.getStringExtra("extra_package_name_lock") ?: ""
        this@LockEmptyActivity.setStatusBarColor(R.color.bgPrimary, true)

        if (lockConfig.isFingerprintEnabled()) {
            // Initialize BioMetric
            fingerprintIdentify = FingerprintIdentify(this@LockEmptyActivity).apply {
                // The empty listener discards exceptions reported by the fingerprint library.
                setExceptionListener(BaseFingerprint.ExceptionListener { })
                init()
            }
            fingerprintIdentify?.let {
                // Stops here when the library reports fingerprint identification as unavailable,
                // so no identify listener is started.
                if (!it.isFingerprintEnable()) return@let
                it.apply {
                    // 5 is the attempt limit passed to the library; the activity itself gives up
                    // earlier, on the fourth mismatch.
                    startIdentify(5, object : BaseFingerprint.IdentifyListener {

                        override fun onNotMatch(availableTimes: Int) {
                            // failedAttempts is a field, so the count carries across pause and
                            // resume. For example, the third mismatch only flags wrong input on
                            // the overlay, while the fourth sets the blocked text and closes the
                            // activity.
                            failedAttempts++
                            if (failedAttempts == 4) {
                                lockService?.overlayView?.let { overlay ->
                                    overlay.binding.tvStatus.text =
                                        overlay.context.getString(R.string.fingerprint_blocked_by_device)
                                }
                                finish()
                            } else {
                                lockService?.overlayView?.onWrongInput()
                            }
                        }

                        override fun onSucceed() {
                            // lockService is notified before finish is called.
                            lockService?.onAuthenticated()
                            finish()
                        }

                        override fun onFailed(isDeviceLocked: Boolean) {
                            finish()
                        }

                        override fun onStartFailedByDeviceLocked() {
                            lockService?.overlayView?.let { overlay ->
                                overlay.binding.tvStatus.text =
                                    overlay.context.getString(R.string.fingerprint_blocked_by_device)
                            }
                            finish()
                        }
                    })
                }
            }
        }

        if (lockConfig.isCameraEnabled()) {
            if (permissionManager.hasPermission(Manifest.permission.CAMERA)) {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

                cameraProviderFuture.addListener(
                    {
                        val capture = ImageCapture.Builder().build()
                        imageCapture = capture
                        val provider = cameraProviderFuture.get()
                        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                        try {
                            // unbindAll clears earlier bindings so only this capture use case is
                            // bound, and bindToLifecycle ties the camera to this activity's
                            // lifecycle.
                            provider.unbindAll()
                            provider.bindToLifecycle(this, cameraSelector, capture)
                            // The first photo is taken as soon as binding succeeds; any failure in
                            // binding or capture setup is only printed.
                            takePhoto()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    ContextCompat.getMainExecutor(this)
                )
            }
        }
    }

    private var fingerprintIdentify: FingerprintIdentify? = null
    private var failedAttempts = 0

    @Inject
    lateinit var permissionManager: PermissionManager

    private var imageCapture: ImageCapture? = null

    private fun takePhoto() {
        // Returns without capturing until the camera setup in initViews has stored a use case.
        val capture = imageCapture ?: return

        val now = System.currentTimeMillis()
        // The current millisecond time names the file as <millis>.jpeg and is reused as the event
        // timestamp.
        val name = "$now.jpeg"
        val file = File(filesDir, name)

        // Any file with the same name is replaced by a new empty one, which takePicture then
        // writes into.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // Both callbacks run on BaseLockActivity.captureExecutor rather than the main thread.
        capture.takePicture(
            options,
            BaseLockActivity.captureExecutor,
            object : ImageCapture.OnImageSavedCallback {

                override fun onError(exc: ImageCaptureException) {
                    // A failed capture is only logged, and no event reaches the view model.
                    Log.e("lock_debug", "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    viewModel.onCaptureImage(
                        CaptureImageEvent(
                            filePath = file.absolutePath,
                            packageName = lockedPackageName,
                            timestamp = now.toString()
                        )
                    )
                }
            })
    }

    override fun inflateBinding(): ActivityLockEmptyBinding {
        return ActivityLockEmptyBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        try {
            // Exceptions from cancelling are ignored so that super.onDestroy still runs.
            fingerprintIdentify?.cancelIdentify()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops identification while the activity is not in the foreground; onResume resumes it.
        fingerprintIdentify?.cancelIdentify()
    }

    override fun onResume() {
        super.onResume()
        // Identification stopped in onPause is restarted only when the setup from initViews took
        // place and the failure count is still below the maxAvailableTimes given to startIdentify.
        fingerprintIdentify?.resumeIdentify()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun needFinish(event: BusEvent.NeedFinishEmptyActivity) {
        // Delivered on the main thread because of ThreadMode.MAIN.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun needTakePhoto(event: BusEvent.NeedTakePhotoEmptyActivity) {
        try {
            // Errors such as a failed file creation are swallowed so this handler never throws.
            takePhoto()
        } catch (_: Exception) {

        }
    }

    override fun isActionBarHidden() = false
}
