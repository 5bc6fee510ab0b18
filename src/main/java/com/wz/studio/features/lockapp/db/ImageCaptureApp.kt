package com.wz.studio.features.lockapp.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/** An intruder photo: the file, the locked app it was taken at and when (epoch ms). */
@Parcelize
@Entity
data class ImageCaptureApp(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val filePath: String,
    val packageName: String,
    val timestamp: Long
) : Parcelable
