/*
 * Exercises three repositories over one in-memory Room AppDatabase. Main-thread queries are
 * allowed, so runBlocking can call the suspending repository methods directly. The vault test
 * covers albums, media by type, trash and restore, and deletes. The other two cover captured
 * images listed newest first and lock themes by category. @After closes the database.
 */
package com.wz.studio.appconfig.database

import androidx.room.Room
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.repository.ThemeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Only albumId and isVideo vary, and both go into the name string, so each row differs.
     */
    private fun media(albumId: Int, isVideo: Boolean) =
        VaultMapMedia(0, albumId, "root", "hide$albumId$isVideo", "1", isVideo, false, "0", "0")

    @Test
    fun vaultListsByTypeAndAlbumTrashesRestoresAndDeletes() = runBlocking {
        val repo = VaultRepository(db.vaultDao())
        // createAlbum returns the new album's id, which the media rows use as albumId.
        val trip = repo.createAlbum("Trip")
        val home = repo.createAlbum("Home")
        repo.addMedia(listOf(media(trip, false), media(trip, true), media(home, false)))
        assertEquals(2, repo.media(isVideo = false).size)
        val video = repo.media(isVideo = true).single()
        // Counts include photos and videos alike: Trip holds one of each, Home one photo.
        assertEquals(listOf(1, 2), repo.albums().map { it.itemCount }) // Home, Trip

        repo.moveToTrash(listOf(video))
        assertEquals(listOf(video.albumId), repo.trash().map { it.albumId })
        // The trashed video no longer counts for Trip, both in its media list and in the album
        // count found by the partial name "tri".
        assertEquals(1, repo.albumMedia(trip).size)
        assertEquals(1, repo.albums("tri").single().itemCount)
        repo.restore(repo.trash())
        assertEquals(2, repo.albumMedia(trip).size)

        repo.deleteMedia(repo.media(isVideo = true))
        repo.deleteAlbum(trip)
        // Deleting the only video and then the Trip album leaves Home alone; the Trip photo goes
        // with its album, leaving one photo.
        assertEquals(listOf("Home"), repo.albums().map { it.albumName })
        assertEquals(1, repo.media(isVideo = false).size)
    }

    @Test
    fun imagesListNewestFirstAndDelete() = runBlocking {
        val repo = ImageRepository(db.imageDao())
        repo.add(ImageCaptureApp(filePath = "a", packageName = "p", timestamp = 2))
        repo.add(ImageCaptureApp(filePath = "b", packageName = "p", timestamp = 5))
        // Timestamp 5 comes before 2, so "b" is first.
        assertEquals(listOf("b", "a"), repo.images().map { it.filePath })
        repo.delete(repo.images().take(1))
        assertEquals(listOf("a"), repo.images().map { it.filePath })
    }

    @Test
    fun themesListByCategoryAndDeleteByIds() = runBlocking {
        val repo = ThemeRepository(db.themeDao())
        val downloaded = repo.add(LockTheme(categoryId = ThemeCategory.DOWNLOADED, path = "d"))
        repo.add(LockTheme(categoryId = ThemeCategory.CUSTOM, path = "c"))
        // add returns the new theme's id, which theme() looks up again.
        assertEquals("d", repo.theme(downloaded)?.imagePath())
        assertEquals(listOf("c"), repo.themes(ThemeCategory.CUSTOM).map { it.path })
        repo.delete(listOf(downloaded))
        assertEquals(emptyList<LockTheme>(), repo.themes(ThemeCategory.DOWNLOADED))
    }
}
