package com.wz.studio.features.hidephotoandvideo.page

import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VaultVideoFragment : Hilt_VaultVideoFragment() {

    override val pageTag: String = "vault_video"

    companion object {
        const val pageType = 0
    }

    override fun initObserver() {
        viewModel.videoList.observe(this) {
            updateMedia(it)
        }
        viewModel.isSelectMode.observe(this) {
            adapter?.apply {
                // A null value counts as off, and leaving select mode drops any selected items.
                isSelectMode = it == true;
                if (!isSelectMode) selectedItems.clear()
                notifyUpdate()
            }
        }
        viewModel.isAllSelected.observe(this) {
            adapter?.setAllSelected(it == true)
        }
        viewModel.tabPosition.observe(this) {
            // The video page sits at tab position 1
            if (it == 1) {
                // Null media means the tab became visible, not that an item was tapped.
                pageListener?.onGridMediaAction(1, null, null)
            }
        }
    }

    override fun onMediaClick(media: VaultMapMedia) {
        // Uses 1 as the page type, the same value the tab check above compares against.
        pageListener?.onGridMediaAction(1, media, null)
    }
}
