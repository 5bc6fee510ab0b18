package com.wz.studio.features.themelock.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A lock-screen theme. Room stores the ones the user downloads or makes; built-in ones live in
 * memory. type, as the lock overlay draws it: 0 an image file on the device (downloaded or a
 * custom photo), 1 an image under assets/, 2 and 3 a drawable resource. categoryId is the
 * ThemeCategory the stored theme is listed under (DOWNLOADED or CUSTOM).
 */
@Parcelize
@Entity
data class LockTheme(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: Int = 0,
    val categoryId: Int = ThemeCategory.DOWNLOADED,
    val path: String = "",
    val thumbUrl: String = "",
    val imageUrl: String = "",
    val imageRes: Int = 0
) : Parcelable {
    val themeId: Long get() = id
    val defaultBackground: String get() = path
    val customBackground: String get() = "file:///android_asset/$path"
    val resourceId: Int get() = imageRes
    fun themeType(): Int = type
    fun imagePath(): String = path
    fun imageResId(): Int = imageRes
}
