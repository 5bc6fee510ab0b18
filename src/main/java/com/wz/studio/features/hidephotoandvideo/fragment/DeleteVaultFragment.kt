package com.wz.studio.features.hidephotoandvideo.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.FragmentDeleteVaultBinding
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.adapter.VaultAlbumAdapter
import com.wz.studio.features.hidephotoandvideo.adapter.VaultMediaAdapter
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteVaultFragment :
    Hilt_DeleteVaultFragment<FragmentDeleteVaultBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment observes the same allMedia, albumMedia and
     * albums data as other fragments of that activity, and its move and delete calls act on that
     * shared instance.
     */
    val viewModel: VaultViewModel by activityViewModels()

    /**
     * Only one of the two adapters is created in setupViews, chosen by position, so every later
     * use goes through a null-safe call.
     */
    var mediaAdapter: VaultMediaAdapter? = null
    var albumAdapter: VaultAlbumAdapter? = null

    /**
     * Starts at DEFAULT_POSITION (0) and is replaced from arguments in setupViews; all click and
     * observer branches read it afterwards.
     */
    private var position: Int = DEFAULT_POSITION
    val vaultType get() = position
    /**
     * Item passed in by the caller, added to the selection once the observed list arrives so it
     * shows as already selected.
     */
    private var vaultMapMedia: VaultMapMedia? = null
    private var vaultAlbum: VaultAlbum? = null

    override fun createBinding(): FragmentDeleteVaultBinding {
        return FragmentDeleteVaultBinding.inflate(layoutInflater)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // A missing arguments bundle or a missing "arg_position" key both give 0, the media list
        // fed by allMedia.
        position = arguments?.getInt("arg_position", DEFAULT_POSITION) ?: DEFAULT_POSITION
        // Position 2 is the album tab; any other position shows media
        if (position == 2) {
            binding.rcvMedias.gone()
            binding.rcvAlbum.visible()
            // isDelete = true is passed to both adapters because this screen selects items for
            // removal rather than opening them.
            albumAdapter = VaultAlbumAdapter(isDelete = true)
            binding.rcvAlbum.adapter = albumAdapter

            // BundleCompat.getParcelable yields null when "arg_album" is absent; then nothing is
            // pre-selected.
            vaultAlbum = arguments?.let { args ->
                BundleCompat.getParcelable(args, "arg_album", VaultAlbum::class.java)
            }
        } else {
            binding.rcvMedias.visible()
            binding.rcvAlbum.gone()
            mediaAdapter = VaultMediaAdapter(isDelete = true)
            binding.rcvMedias.adapter = mediaAdapter

            vaultMapMedia = arguments?.let { args ->
                BundleCompat.getParcelable(args, "arg_media", VaultMapMedia::class.java)
            }
        }
        // Runs only when position is not 2, so every media click toggles that item through the
        // adapter.
        mediaAdapter?.let { adapter ->
            adapter.onItemClickListener = { item, itemPosition ->
                adapter.toggleSelection(item, itemPosition)
            }
            adapter.onSelectionChangedListener = { selectedCount, totalCount ->
                updateSelectionState(selectedCount, totalCount)
            }
        }

        albumAdapter?.let { adapter ->
            adapter.onSelectionChangedListener = { selectedCount, totalCount ->
                updateSelectionState(selectedCount, totalCount)
            }
            // Albums are matched by albumId rather than by instance, so a pre-selected album from
            // arguments is recognised as the same row and removed on a second tap.
            adapter.onAlbumClickListener = { album, adapterPosition ->
                val selectedAlbums = adapter.selectedAlbums
                val selectedAlbum = selectedAlbums.find { it.albumId == album.albumId }
                if (selectedAlbum != null) {
                    selectedAlbums.remove(selectedAlbum)
                } else {
                    selectedAlbums.add(album)
                }
                adapter.onSelectionChangedListener?.invoke(selectedAlbums.size, adapter.albums.size)
                if (adapterPosition > -1) {
                    adapter.notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    override fun setupClickListener() {
        binding.btnBack.setOnClickListener {
            navigateBack()
        }

        // The isSelected state is set in updateSelectionState: true means everything is selected,
        // so a click clears the selection; otherwise it selects every loaded item.
        // notifyDataSetChanged then redraws all check marks.
        binding.btnCheck.setOnClickListener {
            if (position == 2) {
                if (binding.btnCheck.isSelected) {
                    albumAdapter?.resetSelectMap()
                } else {
                    albumAdapter?.selectAllAlbums(albumAdapter?.albums.orEmpty())

                }
                albumAdapter?.notifyDataSetChanged()
            } else {
                if (binding.btnCheck.isSelected) {
                    mediaAdapter?.resetSelectMap()
                } else {
                    mediaAdapter?.selectAllMedia(mediaAdapter?.media.orEmpty())
                }
                mediaAdapter?.notifyDataSetChanged()
            }
        }

        // Calls moveAlbum or moveMedia once per selected item, shows a toast and returns to the
        // previous screen.
        binding.btnUnHide.setOnClickListener {
            if (position == 2) {
                albumAdapter?.selectedAlbums?.forEach { vaultAlbum ->
                    viewModel.moveAlbum(vaultAlbum)
                }
                CustomToast.makeText(
                    requireContext(),
                    R.string.deleted_album,
                    R.color.color_edt_hint,
                    0,
                    Toast.LENGTH_SHORT,
                    Gravity.TOP
                ).show()
            } else {
                mediaAdapter?.selectedMedia?.forEach { vaultMapMedia ->
                    viewModel.moveMedia(vaultMapMedia)
                }
                CustomToast.makeText(
                    requireContext(),
                    R.string.deleted_media,
                    R.color.color_edt_hint,
                    0,
                    Toast.LENGTH_SHORT,
                    Gravity.TOP
                ).show()
            }
            navigateBack()
        }

        // Same per-item loop as btnUnHide but with delete calls and no toast; albums pass
        // isDeleteAlbum = true.
        binding.btnDelete.setOnClickListener {
            if (position == 2) {
                albumAdapter?.selectedAlbums?.forEach { vaultAlbum ->
                    viewModel.deleteAlbum(vaultAlbum, isDeleteAlbum = true)
                }
            } else {
                mediaAdapter?.selectedMedia?.forEach { vaultMapMedia ->
                    viewModel.deleteMedia(vaultMapMedia)
                }
            }
            navigateBack()
        }
    }

    override fun setupObserver() {
        // All three observers are registered together, but each acts only for its own position: 0
        // for allMedia, 1 for albumMedia and 2 for albums.
        viewModel.allMedia.observe(this) { medias ->
            if (position == 0) {
                if (medias.isEmpty()) {
                    showToast()
                } else {
                    // The pre-selected item is added before updateData so it is already in the
                    // selection when the new list is bound.
                    vaultMapMedia?.let {
                        mediaAdapter?.selectedMedia?.add(it)
                    }
                    mediaAdapter?.updateData(newItems = medias)
                }
            }
        }

        viewModel.albumMedia.observe(this) { medias ->
            if (position == 1) {
                if (medias.isEmpty()) {
                    showToast()
                } else {
                    // Position 1 also uses the media adapter, because only position 2 creates the
                    // album adapter.
                    vaultMapMedia?.let {
                        mediaAdapter?.selectedMedia?.add(it)
                    }
                    mediaAdapter?.updateData(newItems = medias)
                }
            }
        }

        viewModel.albums.observe(this) { albums ->
            if (position == 2) {
                // An empty list leads to showToast, which also closes this screen, so a selection
                // is never shown over no items.
                if (albums.isEmpty()) {
                    showToast()
                } else {
                    vaultAlbum?.let {
                        albumAdapter?.selectedAlbums?.add(it)
                    }
                    albumAdapter?.updateData(newItems = albums)
                }
            }
        }
    }

    override fun clearAdapter() {
        mediaAdapter?.clearItems()
        albumAdapter?.clearItems()
    }

    /**
     * For 3 of 3 selected, btnCheck is selected, the title gets "3" and "3", and layoutButton
     * shows. For 0 of 0, btnCheck stays unselected because selectedCount > 0 fails, and
     * layoutButton is hidden.
     */
    private fun updateSelectionState(selectedCount: Int, totalCount: Int) {
        binding.apply {
            btnCheck.isSelected = selectedCount == totalCount && selectedCount > 0
            tvName.text = getString(R.string.selected_value, selectedCount.toString(), totalCount.toString())
            layoutButton.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the no_item message and then navigates back, leaving the screen whenever the observed
     * list is empty.
     */
    private fun showToast() {
        CustomToast.makeText(
            requireContext(),
            R.string.no_item,
            R.color.color_edt_hint,
            0,
            Toast.LENGTH_SHORT,
            Gravity.TOP
        ).show()
        navigateBack()
    }

    companion object {
        /**
         * 0 selects the media branch driven by allMedia.
         */
        const val DEFAULT_POSITION = 0
    }
}
