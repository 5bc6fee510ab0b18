package com.wz.studio.features.themelock.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A theme page; the two fixed pages have the ids below, server categories their own. */
@Parcelize
data class ThemeCategory(val id: Int, val name: String) : Parcelable {
    companion object {
        const val CUSTOM = -1
        const val DOWNLOADED = -2
    }
}
