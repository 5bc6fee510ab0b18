/*
 * Room entity, also Parcelable, describing one vault album. Room generates albumId on insert, and
 * size and timestamps are stored as strings.
 */
package com.wz.studio.features.hidephotoandvideo.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class VaultAlbum(
    @PrimaryKey(autoGenerate = true)
    val albumId: Int,
    val albumName: String,
    val itemCount: Int,
    val urlImg: String,
    val size: String,
    val isLocked: Boolean,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
