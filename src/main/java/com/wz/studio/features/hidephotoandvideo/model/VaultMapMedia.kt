/*
 * Room entity, also Parcelable, describing one media item tied to an album through albumId, with
 * its original and hidden locations.
 */
package com.wz.studio.features.hidephotoandvideo.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class VaultMapMedia(
    @PrimaryKey(autoGenerate = true)
    val mediaType: Int,
    val albumId: Int,
    val urlRoot: String,
    val urlHide: String,
    val size: String,
    val isVideo: Boolean,
    val isHidden: Boolean,
    var createdAt: String,
    val updatedAt: String
) : Parcelable {
    /**
     * Parses size as a byte count. Any text that is not a plain integer, such as "12 MB", yields 0
     * instead of throwing.
     */
    fun getSizeBytes(): Long {
        return try {
            size.toLong()
        } catch (_: Exception) {
            0L
        }
    }
}
