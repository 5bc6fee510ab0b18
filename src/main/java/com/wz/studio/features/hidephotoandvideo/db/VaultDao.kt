/*
 * Room DAO for vault media and album rows. Media queries filter on isHidden and list the highest
 * mediaType first. Moving to or from the trash only flips the flag through setInTrash; deleteMedia
 * and deleteAlbum are what remove rows. Album counts, sizes and covers are computed in SQL at read
 * time.
 */
package com.wz.studio.features.hidephotoandvideo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

/** VaultMapMedia.mediaType is the media's id; isHidden marks media in the trash. */
@Dao
abstract class VaultDao {
    /**
     * Uses the default ABORT conflict strategy, so a duplicate primary key makes the call throw.
     */
    @Insert
    abstract suspend fun insertMedia(media: List<VaultMapMedia>)

    @Query("SELECT * FROM VaultMapMedia WHERE isHidden = 0 AND isVideo = :isVideo ORDER BY mediaType DESC")
    abstract suspend fun media(isVideo: Boolean): List<VaultMapMedia>

    @Query("SELECT * FROM VaultMapMedia WHERE isHidden = 0 AND albumId = :albumId ORDER BY mediaType DESC")
    abstract suspend fun albumMedia(albumId: Int): List<VaultMapMedia>

    @Query("SELECT * FROM VaultMapMedia WHERE isHidden = 1 ORDER BY mediaType DESC")
    abstract suspend fun trash(): List<VaultMapMedia>

    /**
     * The Boolean binds as 1 or 0, matching the isHidden = 0 and isHidden = 1 filters.
     */
    @Query("UPDATE VaultMapMedia SET isHidden = :inTrash WHERE mediaType IN (:ids)")
    abstract suspend fun setInTrash(ids: List<Int>, inTrash: Boolean)

    /**
     * Rows are matched by primary key only; other fields of the passed objects are ignored.
     */
    @Delete
    abstract suspend fun deleteMedia(media: List<VaultMapMedia>)

    /**
     * Returns the new rowid as a Long.
     */
    @Insert
    abstract suspend fun insertAlbum(album: VaultAlbum): Long

    @Query("UPDATE VaultAlbum SET albumName = :name WHERE albumId = :albumId")
    abstract suspend fun renameAlbum(albumId: Int, name: String)

    /**
     * itemCount, size (bytes) and urlImg (the cover: the newest media's vault file) are worked out
     * here from the album's media outside the trash.
     */
    @Query(
        "SELECT albumId, albumName, isLocked, createdAt, updatedAt, " +
            "(SELECT COUNT(*) FROM VaultMapMedia m WHERE m.albumId = a.albumId AND m.isHidden = 0) AS itemCount, " +
            "(SELECT COALESCE(SUM(m.size), 0) FROM VaultMapMedia m WHERE m.albumId = a.albumId AND m.isHidden = 0) AS size, " +
            "COALESCE((SELECT m.urlHide FROM VaultMapMedia m WHERE m.albumId = a.albumId AND m.isHidden = 0 " +
            "ORDER BY m.mediaType DESC LIMIT 1), urlImg) AS urlImg " +
            "FROM VaultAlbum a WHERE albumName LIKE '%' || :name || '%' ORDER BY albumId DESC"
    )
    /**
     * Example: an album with live media of 100, 200 and 300 bytes plus one trashed item gives
     * itemCount 3 and size 600. Its urlImg is the urlHide of the live item with the highest
     * mediaType. With no live media, COALESCE yields 0 for size and falls back to the stored
     * urlImg. An empty name matches every album, and % or _ in name act as wildcards.
     */
    abstract suspend fun albums(name: String): List<VaultAlbum>

    @Query("DELETE FROM VaultMapMedia WHERE albumId = :albumId")
    abstract suspend fun deleteAlbumMedia(albumId: Int)

    @Query("DELETE FROM VaultAlbum WHERE albumId = :albumId")
    abstract suspend fun deleteAlbumRow(albumId: Int)

    /**
     * Both deletes run in one transaction, so a failure in either one leaves nothing deleted.
     */
    @Transaction
    open suspend fun deleteAlbum(albumId: Int) {
        deleteAlbumMedia(albumId)
        deleteAlbumRow(albumId)
    }
}
