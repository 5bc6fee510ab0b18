package com.wz.studio.features.hidephotoandvideo.listener

import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

/** What the vault's pages ask of their host (VaultActivity). */
interface VaultPageListener {
    fun onPreviewVaultMedia(item: VaultMapMedia, isOnlyPreview: Boolean)

    fun onAlbumClicked(item: VaultAlbum)

    /** Opens the selection screen of page [position] with [media] or [album] selected. */
    fun onDeleteMedia(position: Int, media: VaultMapMedia?, album: VaultAlbum?)

    fun openPage(position: Int, media: Any?, album: VaultAlbum?) =
        onDeleteMedia(position, media as? VaultMapMedia, album)

    fun onAlbumSelected(album: VaultAlbum) = onAlbumClicked(album)

    /**
     * A tap on [media] of page [pageType] previews it. Null media is the page's turn to open the
     * media picker (VaultViewModel.tabPosition): the host overrides this for it.
     */
    fun onGridMediaAction(pageType: Int, media: VaultMapMedia?, extra: Any?) {
        if (media != null) onPreviewVaultMedia(media, false)
    }
}
