/*
 * Previews one vault media from its fragment arguments. initData reads the media and the trash and
 * preview-only flags that newInstance put in the bundle. It plays a video in the VideoView or
 * loads the file as an image with Glide, then picks which buttons show. Each button gets a
 * PreviewVaultMediaClickListener built with this fragment and its own number.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.wz.studio.databinding.FragmentPreviewVaultMediaBinding
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/** Shows one vault media; from the pages it can be unhidden or trashed, from the trash selected. */
@AndroidEntryPoint
class PreviewVaultMediaFragment : Hilt_PreviewVaultMediaFragment<FragmentPreviewVaultMediaBinding>() {
    /**
     * Activity-scoped, so this fragment shares one VaultViewModel with the host activity and any
     * other fragment of it using activityViewModels.
     */
    val viewModel: VaultViewModel by activityViewModels()
    var media: VaultMapMedia? = null

    override fun inflateBinding() = FragmentPreviewVaultMediaBinding.inflate(layoutInflater)

    override fun initData(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val isTrash = args.getBoolean(ARG_TRASH)
        // A missing parcel leaves media null and nothing shown, yet the buttons below are still
        // set up.
        media = BundleCompat.getParcelable(args, ARG_MEDIA, VaultMapMedia::class.java)?.also {
            if (it.isVideo) binding.videoView.apply {
                isVisible = true
                setVideoPath(it.urlHide)
                start()
            } else Glide.with(this).load(File(it.urlHide)).into(binding.imgMedia)
        }
        // In the trash only btnSelect shows. Elsewhere layoutButton shows unless preview-only, so
        // isTrash=false with isOnlyPreview=true hides both.
        binding.btnSelect.isVisible = isTrash
        binding.layoutButton.isVisible = !isTrash && !args.getBoolean(ARG_ONLY_PREVIEW)
        binding.btnBack.setOnClickListener(PreviewVaultMediaClickListener(this, 0))
        binding.btnSelect.setOnClickListener(PreviewVaultMediaClickListener(this, 2))
        binding.btnUnHide.setOnClickListener(PreviewVaultMediaClickListener(this, 3))
        binding.btnDelete.setOnClickListener(PreviewVaultMediaClickListener(this, 4))
    }

    companion object {
        private const val ARG_MEDIA = "arg_media"
        private const val ARG_ONLY_PREVIEW = "arg_only_preview"
        private const val ARG_TRASH = "arg_trash"

        /** [isTrash]: opened from the trash, where the media can only be selected; [position] is not read. */
        fun newInstance(media: VaultMapMedia, isOnlyPreview: Boolean, isTrash: Boolean, position: Int) =
            PreviewVaultMediaFragment().apply {
                // The media goes in as a Parcelable and is read back in initData with
                // BundleCompat.getParcelable under the same key.
                arguments = bundleOf(ARG_MEDIA to media, ARG_ONLY_PREVIEW to isOnlyPreview, ARG_TRASH to isTrash)
            }
    }
}
