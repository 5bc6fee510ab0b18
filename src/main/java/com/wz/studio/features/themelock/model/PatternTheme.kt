package com.wz.studio.features.themelock.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A pattern-dot image; image is a path or URL Glide loads. */
@Parcelize
data class PatternTheme(val id: Long, val image: String) : Parcelable {
    fun imagePath(): String = image
    fun imageUrl(): String = image
}
