package com.wz.studio.features.themelock.repository

import com.wz.studio.appconfig.database.ThemeDao
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.provider.ThemeProvider

/** The themes the user downloaded or made; categoryId is ThemeCategory.DOWNLOADED or CUSTOM. */
class ThemeRepository(private val themeDao: ThemeDao) {
    /** Returns the new id. */
    suspend fun add(theme: LockTheme): Long = themeDao.insert(theme)

    /** A stored theme, else the built-in one with that id (an applied theme is found either way). */
    suspend fun theme(id: Long): LockTheme? = themeDao.theme(id) ?: ThemeProvider.defaultThemes.find { it.id == id }

    /** Newest first. */
    suspend fun themes(categoryId: Int): List<LockTheme> = themeDao.themes(categoryId)

    suspend fun delete(ids: List<Long>) = themeDao.delete(ids)
}
