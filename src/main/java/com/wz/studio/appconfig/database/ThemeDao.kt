/*
 * Room DAO for the LockTheme table, and every call suspends. insert returns the new rowid,
 * theme(id) is null when no row matches, themes(categoryId) lists one category newest id first,
 * and delete removes a batch by id.
 */
package com.wz.studio.appconfig.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.wz.studio.features.themelock.model.LockTheme

@Dao
interface ThemeDao {
    @Insert
    suspend fun insert(theme: LockTheme): Long

    @Query("SELECT * FROM LockTheme WHERE id = :id")
    suspend fun theme(id: Long): LockTheme?

    @Query("SELECT * FROM LockTheme WHERE categoryId = :categoryId ORDER BY id DESC")
    suspend fun themes(categoryId: Int): List<LockTheme>

    /**
     * An empty list matches no row and deletes nothing.
     */
    @Query("DELETE FROM LockTheme WHERE id IN (:ids)")
    suspend fun delete(ids: List<Long>)
}
