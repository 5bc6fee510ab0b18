/*
 * Holds fixed data for the app lists: eleven categories and two package lists. Each AppCategory
 * gets an id, a string resource and a third number. The first four categories count down from
 * Int.MAX_VALUE. The rest use the platform's ApplicationInfo category constants on Android O and
 * later, and further countdown values otherwise.
 */
package com.wz.studio.features.firstlock

import android.content.pm.ApplicationInfo
import android.os.Build
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.firstlock.model.AppCategory

object AppProvider {
    /**
     * This is declared before the categories because property initializers run in order; if it
     * were moved below them, it would still be 0 when they are built.
     */
    private val sdkInt = Build.VERSION.SDK_INT

    /**
     * Together with the fallbacks below, each value from Int.MAX_VALUE down to Int.MAX_VALUE - 10
     * is used only once.
     */
    val allCategory = AppCategory(0, R.string.all, Int.MAX_VALUE)

    val unlockCategory = AppCategory(1, R.string.unlock, Int.MAX_VALUE - 1)

    val lockedCategory = AppCategory(2, R.string.locked, Int.MAX_VALUE - 2)

    val hotCategory = AppCategory(3, R.string.hot, Int.MAX_VALUE - 3)

    /**
     * Before Android O, where CATEGORY_SOCIAL is unavailable, Int.MAX_VALUE - 4 continues the
     * countdown, so no two categories share a value.
     */
    val socialCategory =
        AppCategory(4, R.string.social, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_SOCIAL else (Int.MAX_VALUE - 4))

    val gamesCategory =
        AppCategory(5, R.string.games, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_GAME else (Int.MAX_VALUE - 5))

    val audioCategory =
        AppCategory(6, R.string.audio, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_AUDIO else (Int.MAX_VALUE - 6))

    val videoCategory =
        AppCategory(7, R.string.video, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_VIDEO else (Int.MAX_VALUE - 7))

    val imageCategory =
        AppCategory(8, R.string.image, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_IMAGE else (Int.MAX_VALUE - 8))

    val newsCategory =
        AppCategory(9, R.string.news, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_NEWS else (Int.MAX_VALUE - 9))

    val mapCategory =
        AppCategory(10, R.string.map, if (sdkInt >= Build.VERSION_CODES.O) ApplicationInfo.CATEGORY_MAPS else (Int.MAX_VALUE - 10))

    /**
     * These are mutable ArrayLists, so any caller can change them for the rest of the process.
     */
    val recommendedPackages = arrayListOf(
        "com.whatsapp",
        "com.facebook.katana",
        "com.android.vending",
        "com.android.chrome",
        "com.google.android.youtube",
        "com.android.settings",
        "com.facebook.orca",
        "com.google.android.gm",
        "com.google.android.googlequicksearchbox",
        "com.google.android.apps.meetings",
        "com.google.android.apps.nbu.files",
        "com.google.android.apps.maps",
        "com.google.android.apps.driv",
        "org.telegram.messenger",
        "com.android.documentsui",
        "com.android.stk",
        "com.android.calculator2",
        "com.android.deskclock",
        "com.google.android.apps.translate",
        "com.google.android.keep"
    )

    val photoAppPackages = arrayListOf(
        "com.google.android.apps.photos",
        "com.facebook.katana",
        "com.google.android.youtube",
        "com.facebook.orca",
        "com.android.settings",
        "com.android.vending",
    )
}
