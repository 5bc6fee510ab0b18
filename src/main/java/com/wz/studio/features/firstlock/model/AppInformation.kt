package com.wz.studio.features.firstlock.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An installed app in the lists: [category] is an AppCategory value. */
@Parcelize
data class AppInformation(
    val packageName: String,
    val appName: String,
    val category: Int,
    var isLocked: Boolean = false
) : Parcelable
