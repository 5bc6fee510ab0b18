/*
 * Room access to ImageCaptureApp rows. insert returns the new row id, all lists the newest
 * timestamp first with id breaking ties, and delete removes the given rows by primary key.
 */
package com.wz.studio.features.lockapp.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ImageDao {
    @Insert
    suspend fun insert(image: ImageCaptureApp): Long

    @Query("SELECT * FROM ImageCaptureApp ORDER BY timestamp DESC, id DESC")
    suspend fun all(): List<ImageCaptureApp>

    @Delete
    suspend fun delete(images: List<ImageCaptureApp>)
}
