/*
 * Room database holding the VaultAlbum, VaultMapMedia, ImageCaptureApp and LockTheme tables. Room
 * generates the subclass and the bodies of the three DAO getters, and each DAO works on this one
 * database.
 */
package com.wz.studio.appconfig.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.wz.studio.features.hidephotoandvideo.db.VaultDao
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.db.ImageDao
import com.wz.studio.features.themelock.model.LockTheme

/**
 * Version 1 with no exported schema, so changing any of the four entities' fields requires raising
 * the version and giving the builder a migration.
 */
@Database(
    entities = [VaultAlbum::class, VaultMapMedia::class, ImageCaptureApp::class, LockTheme::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun vaultDao(): VaultDao
    abstract fun imageDao(): ImageDao
    abstract fun themeDao(): ThemeDao
}
