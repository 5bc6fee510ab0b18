/*
 * Does the same for videos: videoList feeds updateMedia, the select flags drive the adapter, and
 * item clicks plus a tabPosition of 1 reach pageListener.onGridMediaAction tagged with pageType 1.
 */
package com.wz.studio.features.hidephotoandvideo.page

import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VaultVideoFragment : Hilt_VaultVideoFragment() {

    override val pageTag: String = "vault_video"

    companion object {
        /**
         * This value is both the tag in each onGridMediaAction call here and the tab position this
         * page reacts to.
         */
        const val pageType = 1
    }

    override fun initObserver() {
        viewModel.videoList.observe(this) {
            updateMedia(it)
        }
        viewModel.isSelectMode.observe(this) {
            adapter?.apply {
                // A null value counts as false, so it ends select mode and clears the selection.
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
            if (it == pageType) {
                // Null media: the add button asks this page to open the media picker.
                pageListener?.onGridMediaAction(pageType, null, null)
            }
        }
    }

    override fun onMediaClick(media: VaultMapMedia) {
        pageListener?.onGridMediaAction(pageType, media, null)
    }
}
