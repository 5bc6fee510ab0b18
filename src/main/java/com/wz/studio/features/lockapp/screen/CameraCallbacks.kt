package com.wz.studio.features.lockapp.screen

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.wz.studio.features.lockapp.event.CaptureImageEvent
import java.io.File

/**
 * Binds a front-camera ImageCapture to the lock screen once CameraX is ready; the screen takes
 * intruder photos only after that. Where the camera cannot be bound, no photo is taken.
 */
class CameraProviderReady(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val activity: BaseLockActivity,
) : Runnable {
    override fun run() {
        try {
            val capture = ImageCapture.Builder().build()
            val provider = future.get()
            provider.unbindAll()
            provider.bindToLifecycle(activity, CameraSelector.DEFAULT_FRONT_CAMERA, capture)
            activity.imageCapture = capture
        } catch (e: Exception) {
            Log.e("lock_debug", "Camera not bound", e)
        }
    }
}

/** Stores an intruder photo once it is saved at [photoFile], for the package the screen locks. */
class PhotoSavedCallback(
    private val activity: BaseLockActivity,
    private val currentTime: Long,
    private val photoFile: File,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.lockViewModel.onCaptureImage(
            CaptureImageEvent(
                filePath = photoFile.absolutePath,
                packageName = activity.packageApp.ifEmpty { activity.packageName },
                timestamp = currentTime.toString(),
            )
        )
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e("lock_debug", "Photo capture failed: ${exception.message}", exception)
    }
}
