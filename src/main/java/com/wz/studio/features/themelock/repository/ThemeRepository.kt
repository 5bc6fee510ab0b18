package com.wz.studio.features.themelock.repository

import com.wz.studio.appconfig.database.ThemeDao
import com.wz.studio.features.themelock.model.LockTheme

/** The themes the user downloaded or made; categoryId is ThemeCategory.DOWNLOADED or CUSTOM. */
class ThemeRepository(private val themeDao: ThemeDao) {
    /** Returns the new id. */
    suspend fun add(theme: LockTheme): Long = themeDao.insert(theme)

    suspend fun theme(id: Long): LockTheme? = themeDao.theme(id)

    /** Newest first. */
    suspend fun themes(categoryId: Int): List<LockTheme> = themeDao.themes(categoryId)

    suspend fun delete(ids: List<Long>) = themeDao.delete(ids)
}
