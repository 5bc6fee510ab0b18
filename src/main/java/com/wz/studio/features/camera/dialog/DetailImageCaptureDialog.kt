package com.wz.studio.features.camera.dialog

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.wz.studio.databinding.DialogDetailImageCaptureBinding
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/** One intruder photo, from the argument "arg_image_capture", with the time it was taken. */
@AndroidEntryPoint
class DetailImageCaptureDialog : Hilt_DetailImageCaptureDialog<DialogDetailImageCaptureBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDetailImageCaptureBinding.inflate(inflater, container, false)

    override fun initViews() {
        val image = BundleCompat.getParcelable(requireArguments(), "arg_image_capture", ImageCaptureApp::class.java) ?: return dismiss()
        Glide.with(this).load(File(image.filePath)).into(getBinding().imgPhoto)
        getBinding().tvTime.text = DateFormat.format("yyyy-MM-dd HH:mm", image.timestamp)
    }

    override fun initListeners() {
        getBinding().btnClose.setOnClickListener { dismiss() }
    }
}
