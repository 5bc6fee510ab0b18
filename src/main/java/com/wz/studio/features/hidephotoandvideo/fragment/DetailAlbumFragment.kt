/*
 * Album detail screen. It reads the album from the fragment arguments, lists the album's media
 * through the activity-scoped VaultViewModel and forwards taps and add buttons to the host's
 * VaultPageListener.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.FragmentDetailAlbumBinding
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.adapter.VaultMediaAdapter
import com.wz.studio.features.hidephotoandvideo.listener.VaultPageListener
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import dagger.hilt.android.AndroidEntryPoint

/** The media of one album ("arg_vault_album"); a tap previews one, the add buttons import into the album. */
@AndroidEntryPoint
class DetailAlbumFragment : Hilt_DetailAlbumFragment<FragmentDetailAlbumBinding>() {
    private val viewModel: VaultViewModel by activityViewModels()

    override fun inflateBinding() = FragmentDetailAlbumBinding.inflate(layoutInflater)

    override fun initData(view: View, savedInstanceState: Bundle?) {
        // The !! throws a NullPointerException when the argument is missing or is not a
        // VaultAlbum.
        val album = BundleCompat.getParcelable(requireArguments(), "arg_vault_album", VaultAlbum::class.java)!!
        // Null when the host does not implement VaultPageListener; taps and add buttons then do
        // nothing.
        val listener = activity as? VaultPageListener
        val adapter = VaultMediaAdapter(false)
        // Select mode is never turned on here, so every tap previews the media.
        adapter.onItemClickListener = { media, _ -> listener?.onPreviewVaultMedia(media, false) }
        binding.rcvMedia.adapter = adapter
        binding.tvName.text = album.albumName
        binding.btnBack.setOnClickListener { navigateBack() }
        binding.btnAddPhoto.setOnClickListener { listener?.onGridMediaAction(0, null, album) }
        binding.btnAddVideo.setOnClickListener { listener?.onGridMediaAction(1, null, album) }
        viewModel.albumMedia.observe(viewLifecycleOwner) { adapter.updateData(null, it) }
        // The loaded media arrive through the albumMedia observer above. That observer is bound to
        // viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.openAlbum(album.albumId)
    }
}
