package com.wz.studio.features.hidephotoandvideo.db

import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

/**
 * The vault's rows (the files themselves are the caller's). New media and albums are given with
 * id 0 (mediaType, albumId); Room numbers them. Media lists leave out the trash (isHidden = true).
 */
class VaultRepository(private val vaultDao: VaultDao) {
    suspend fun addMedia(media: List<VaultMapMedia>) = vaultDao.insertMedia(media)

    /** Pictures or videos, newest first. */
    suspend fun media(isVideo: Boolean): List<VaultMapMedia> = vaultDao.media(isVideo)

    suspend fun albumMedia(albumId: Int): List<VaultMapMedia> = vaultDao.albumMedia(albumId)

    suspend fun trash(): List<VaultMapMedia> = vaultDao.trash()

    suspend fun moveToTrash(media: List<VaultMapMedia>) = vaultDao.setInTrash(media.map { it.mediaType }, true)

    suspend fun restore(media: List<VaultMapMedia>) = vaultDao.setInTrash(media.map { it.mediaType }, false)

    suspend fun deleteMedia(media: List<VaultMapMedia>) = vaultDao.deleteMedia(media)

    /** Returns the new album's id. */
    suspend fun createAlbum(name: String): Int {
        val now = System.currentTimeMillis().toString()
        return vaultDao.insertAlbum(VaultAlbum(0, name, 0, "", "0", false, now, now)).toInt()
    }

    suspend fun renameAlbum(albumId: Int, name: String) = vaultDao.renameAlbum(albumId, name)

    /** Albums whose name contains name (all for ""), newest first, with itemCount counted. */
    suspend fun albums(name: String = ""): List<VaultAlbum> = vaultDao.albums(name)

    /** Deletes the album and its media rows. */
    suspend fun deleteAlbum(albumId: Int) = vaultDao.deleteAlbum(albumId)
}
