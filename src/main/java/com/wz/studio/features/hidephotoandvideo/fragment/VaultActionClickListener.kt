/*
 * Routes clicks on the vault selection screen by action index to back, select-all, unhide or
 * move-to-trash. vaultType decides whether the media adapter or the album adapter supplies the
 * selection. The chosen items are sent to the view model as a single event, and then the fragment
 * closes with onBack.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.view.View
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideMediaEvent
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

class VaultActionClickListener(val fragment: DeleteVaultFragment, val actionIndex: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            when (actionIndex) {
                0 -> {
                    onBack()
                }

                1 -> {
                    // vaultType 2 is the album list, anything else lists single media
                    if (vaultType != 2) {
                        mediaAdapter?.let {
                            // Same toggle rule as the trash screen: a full selection is cleared,
                            // and anything less becomes a full selection.
                            val isCancel = it.selectedItems.size == it.items.size
                            it.selectedItems.apply {
                                clear()
                                // Only entries that are VaultMapMedia are added to the selection.
                                if (!isCancel) addAll(it.items.filterIsInstance<VaultMapMedia>())
                                // Receives the selected count and the total, for example (4, 4)
                                // after selecting all four items or (0, 4) after clearing.
                                it.onSelectionChanged?.invoke(it.selectedItems.size, it.items.size)
                                it.notifyDataSetChanged()
                            }
                        }
                    } else {
                        albumAdapter?.toggleSelectAll()
                    }
                }

                2 -> {
                    if (vaultType != 2) {
                        // vaultType is passed through as the media kind; the preview listener
                        // fills this same argument with 1 for video and 0 for photo.
                        viewModel.onEvent(
                            UnHideMediaEvent(
                                vaultType,
                                requireContext(),
                                mediaAdapter?.selectedItems ?: arrayListOf()
                            )
                        )
                    } else {
                        viewModel.onEvent(
                            UnHideAlbumEvent(
                                requireContext(),
                                albumAdapter?.selectedItems ?: arrayListOf()
                            )
                        )
                    }
                    // Runs after either event, whether or not anything was selected.
                    onBack()
                }

                else -> {
                    if (vaultType != 2) {
                        viewModel.onEvent(
                            MoveToTrashMediaEvent(
                                mediaAdapter?.selectedItems ?: arrayListOf(),
                                vaultType
                            )
                        )
                    } else {
                        viewModel.onEvent(
                            MoveToTrashAlbumEvent(
                                albumAdapter?.selectedItems ?: arrayListOf()
                            )
                        )
                    }
                    onBack()
                }
            }
        }
    }
}
