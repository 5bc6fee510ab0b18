package com.wz.studio.features.themelock.provider

import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory

/**
 * The theme pages and the themes that are not stored: the built-in colours (drawables) and the
 * online themes, whose images the theme server at [baseUrl] serves. Built-in ids are below -2:
 * -1 is "no theme" and -2 the add tile ([ADD_ID]); stored themes have positive ids.
 */
object ThemeProvider {
    /** The theme server; the one setting for it. */
    var baseUrl = "http://127.0.0.1:8765/"

    const val COLORS = 1
    const val ONLINE = 2
    const val ADD_ID = -2L

    val categories = arrayListOf(
        ThemeCategory(ThemeCategory.DOWNLOADED, "My themes"),
        ThemeCategory(ThemeCategory.CUSTOM, "Custom"),
        ThemeCategory(COLORS, "Colors"),
        ThemeCategory(ONLINE, "Online")
    )

    val defaultThemes = listOf(
        LockTheme(-10, 2, COLORS, imageRes = R.drawable.theme_night),
        LockTheme(-11, 2, COLORS, imageRes = R.drawable.theme_rose),
        LockTheme(-12, 2, COLORS, imageRes = R.drawable.theme_mint)
    )

    /** Type 0 themes still to download (path empty); their URLs follow [baseUrl]. */
    val onlineThemes: List<LockTheme>
        get() = listOf(-20L to "ocean.png", -21L to "forest.png").map { (id, file) ->
            LockTheme(id, 0, ONLINE, thumbUrl = baseUrl + file, imageUrl = baseUrl + file)
        }

    /** The tile that opens the photo picker, first in the custom list. */
    val addTheme = LockTheme(ADD_ID, categoryId = ThemeCategory.CUSTOM)

    /** Set when custom or downloaded themes change; the pages reload and clear them. */
    var isUploadedChanged = false
    var isDownloadedChanged = false

    fun themes(categoryId: Int): List<LockTheme> = (defaultThemes + onlineThemes).filter { it.categoryId == categoryId }
}
