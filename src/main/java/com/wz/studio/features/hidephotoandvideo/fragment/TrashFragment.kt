/*
 * Shows the vault's trash as a selectable list and sends the user's restore or delete choices to
 * the activity-scoped VaultViewModel. onViewReady builds the adapter, wires its selection
 * callbacks and sends QueryTrash; the trashItems observer then toggles the empty layout and feeds
 * the adapter. The adapter's selectedItems list is the shared selection state: row taps, the
 * select-all button and the selectedMediaEvent LiveData all change it, and each path ends by
 * calling onSelectionChanged so the buttons stay in sync. Dialog callbacks turn the current
 * selection into a delete or restore event.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.wz.studio.databinding.FragmentTrashBinding
import com.wz.studio.features.dialog.DeleteVaultDialog
import com.wz.studio.features.dialog.RestoreTrashDialog
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.adapter.TrashAdapter
import com.wz.studio.features.hidephotoandvideo.event.DeleteFromTrashEvent
import com.wz.studio.features.hidephotoandvideo.event.QueryTrash
import com.wz.studio.features.hidephotoandvideo.event.RestoreVaultEvent
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import com.wzlibs.core.commons.hide
import com.wzlibs.core.commons.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrashFragment : Hilt_TrashFragment<FragmentTrashBinding>(),
    DeleteVaultDialog.DeleteVaultDialogListener, RestoreTrashDialog.RestoreTrashDialogListener {

    /**
     * Scoped to the host activity, so the trash list and selectedMediaEvent are shared with other
     * screens of the same activity.
     */
    private val viewModel: VaultViewModel by activityViewModels()
    /**
     * Stays null when the host activity does not implement TrashFragmentListener, and item clicks
     * then do nothing.
     */
    private var externalListener: TrashFragmentListener? = null
    private var adapter: TrashAdapter? = null
    /**
     * Null until onViewReady has created the adapter.
     */
    val trashAdapter get() = adapter

    interface TrashFragmentListener {
        fun onMediaClicked(media: VaultMapMedia, position: Int)
    }

    companion object {}

    override fun inflateBinding(): ViewBinding {
        return FragmentTrashBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface throws ClassCastException here, which
            // is caught so the fragment still attaches.
            externalListener = context as TrashFragmentListener
        } catch (ignore: Exception) {
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        adapter = TrashAdapter()
        binding.rcvTrash.adapter = adapter
        adapter?.apply {
            // Toggles selection: an entry already counts as selected if a selected media has the
            // same mediaType or a selected album has the same albumId, and that matched entry is
            // the one removed.
            onItemSelected = { media, index ->
                val existing = selectedItems.firstOrNull { selected ->
                    (selected is VaultMapMedia && media is VaultMapMedia && selected.mediaType == media.mediaType) ||
                    (selected is VaultAlbum && media is VaultAlbum && selected.albumId == media.albumId)
                }
                if (existing != null) {
                    selectedItems.remove(existing)
                } else {
                    selectedItems.add(media)
                }
                if (index > -1) {
                    refreshItem(index)
                }
                onSelectionChanged?.invoke()
            }
            onSelectionChanged = {
                binding.btnCheck.isSelected = adapter?.run {
                    // Checked only when every item is selected and the list is non-empty, so an
                    // empty list with an empty selection leaves it unchecked.
                    items.size == selectedItems.size && selectedItems.size > 0
                } ?: false
                if (adapter?.selectedItems?.size ?: 0 > 0) {
                    // The restore/delete bar is visible while at least one item is selected.
                    binding.layoutButton.show()
                } else {
                    binding.layoutButton.hide()
                }
            }
            onItemClick = { media, index ->
                externalListener?.onMediaClicked(media, index)
            }
        }
        // The trash list comes back through the trashItems observer, not as a return value.
        viewModel.onEvent(QueryTrash())
    }

    override fun initListeners() {
        binding.apply {
            btnRestore.setOnClickListener {
                RestoreTrashDialog().show(parentFragmentManager, null)
            }
            btnBack.setOnClickListener {
                parentFragmentManager.popBackStackImmediate()
            }
            btnCheck.setOnClickListener {
                // Any partial selection becomes select-all; only a full selection is cleared: 3 of
                // 5 selected gives 5, and 5 of 5 gives 0.
                if (adapter?.run { selectedItems.size != items.size } == true) {
                    adapter?.apply {
                        selectedItems.clear()
                        selectedItems.addAll(items)
                        // Redraws all rows because every row's check state can change at once.
                        notifyDataSetChanged()
                        onSelectionChanged?.invoke()
                    }
                } else {
                    adapter?.apply {
                        selectedItems.clear()
                        notifyDataSetChanged()
                        onSelectionChanged?.invoke()
                    }
                }
            }

            btnDelete.setOnClickListener {
                DeleteVaultDialog().apply {
                    // Registering this fragment routes the dialog's confirmation back to
                    // deleteSelected.
                    listener = this@TrashFragment
                }.show(parentFragmentManager, null)
            }
        }
    }

    override fun initObservers() {
        viewModel.apply {
            trashItems.observe(this@TrashFragment) {
                // An empty list shows the empty layout and hides the select-all button.
                if (it.isNullOrEmpty()) {
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                    binding.btnCheck.visibility = View.GONE
                } else {
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                    binding.btnCheck.visibility = View.VISIBLE
                }
                adapter?.updateData(null, it!!)
            }
            // Toggles the selection of the pushed item, then consumes the event
            selectedMediaEvent.observe(this@TrashFragment) {
                if (it != null) {
                    adapter?.run {
                        // Matches media by mediaType alone and albums by albumId, the same rule as
                        // a row tap.
                        val existing = selectedItems.indexOfFirst { selected ->
                            (selected is VaultMapMedia && selected.mediaType == it.mediaType) ||
                                    (selected is VaultAlbum && it is VaultAlbum && selected.albumId == it.albumId)
                        }
                        if (existing > -1) {
                            selectedItems.removeAt(existing)
                        } else {
                            selectedItems.add(it)
                        }
                        // The changed entry's list position is looked up separately, so only that
                        // row is redrawn.
                        val index = items.indexOfFirst { selected ->
                            (selected is VaultMapMedia && selected.mediaType == it.mediaType) ||
                                    (selected is VaultAlbum && it is VaultAlbum && selected.albumId == it.albumId)
                        }
                        if (index > -1) {
                            refreshItem(index)
                        }
                        adapter?.onSelectionChanged?.invoke()
                    }
                    // Posting null consumes the event, so a re-registered observer does not toggle
                    // the same item again; the null check above skips this reset value.
                    viewModel.selectedMediaEvent.postValue(null)
                }
            }
        }
    }

    override fun deleteSelected() {
        // With no adapter, an empty list is sent.
        viewModel.onEvent(DeleteFromTrashEvent(adapter?.selectedItems ?: ArrayList()))
        exitSelectionMode()
    }

    override fun restoreSelected() {
        // Sends the current selection for restore, then leaves selection mode in the same way as
        // delete.
        viewModel.onEvent(RestoreVaultEvent(adapter?.selectedItems ?: ArrayList()))
        exitSelectionMode()
    }
}
