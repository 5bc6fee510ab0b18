/*
 * Shows the vault's picture grid: the view model's picture list feeds updateMedia, the select-mode
 * and select-all flags drive the adapter, and item clicks plus a tab position equal to pageType go
 * to pageListener through onGridMediaAction.
 */
package com.wz.studio.features.hidephotoandvideo.page

import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VaultPictureFragment : Hilt_VaultPictureFragment() {

    override val pageTag: String = "vault_picture"

    companion object {
        const val pageType = 0
    }

    override fun initObserver() {
        viewModel.pictureList.observe(this) {
            updateMedia(it)
        }
        viewModel.isSelectMode.observe(this) {
            adapter?.apply {
                isSelectMode = it == true;
                // Leaving select mode empties the selection before notifyUpdate redraws the grid.
                if (!isSelectMode) selectedItems.clear()
                notifyUpdate()
            }
        }
        viewModel.isAllSelected.observe(this) {
            adapter?.setAllSelected(it == true)
        }
        viewModel.tabPosition.observe(this) {
            if (it == pageType) {
                pageListener?.onGridMediaAction(pageType, null, null)
            }
        }
    }

    override fun onMediaClick(media: VaultMapMedia) {
        pageListener?.onGridMediaAction(pageType, media, null)
    }
}
