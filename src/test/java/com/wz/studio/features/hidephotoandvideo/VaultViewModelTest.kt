package com.wz.studio.features.hidephotoandvideo

import android.os.Environment
import android.os.Looper
import androidx.room.Room
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.hidephotoandvideo.event.ChangeSelectModeEvent
import com.wz.studio.features.hidephotoandvideo.event.CreateVaultAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.DeleteAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.ImportMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.RestoreVaultEvent
import com.wz.studio.features.hidephotoandvideo.event.SearchAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.UpdateSortOptionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VaultViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferencesApp(app)
    private val vm = VaultViewModel(prefs, VaultRepository(db.vaultDao()))
    private val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        .apply { mkdirs() }

    @After
    fun close() = db.close()

    private fun await(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("state not reached")
    }

    private fun file(name: String, text: String) = File(camera, name).apply { writeText(text) }

    @Test
    fun hidesTrashesRestoresUnhidesAndDeletes() {
        val photo = file("a.jpg", "photo")
        val video = file("b.mp4", "video")
        vm.onEvent(ImportMediaEvent(0, app, mapOf(photo.path to false, video.path to true)))
        await { vm.pictures.value?.size == 1 && vm.videos.value?.size == 1 }
        val hidden = vm.pictures.value!!.single()
        assertFalse(photo.exists())
        assertEquals(photo.path, hidden.urlRoot)
        assertTrue(hidden.urlHide.startsWith(app.filesDir.path))
        assertEquals("photo", File(hidden.urlHide).readText())

        vm.onEvent(MoveToTrashMediaEvent(arrayListOf(hidden), 0))
        await { vm.trashItems.value?.size == 1 && vm.pictures.value!!.isEmpty() }
        vm.onEvent(RestoreVaultEvent(vm.trashItems.value!!))
        await { vm.trashItems.value!!.isEmpty() && vm.pictures.value?.size == 1 }

        vm.onEvent(ChangeSelectModeEvent(0))
        vm.toggleSelected(vm.pictures.value!!.single())
        vm.onEvent(UnHideMediaEvent())
        await { vm.pictures.value!!.isEmpty() && vm.unHideState.value == 1 && vm.isSelectMode.value == false }
        assertEquals("photo", photo.readText())
        assertFalse(File(hidden.urlHide).exists())

        val hiddenVideo = vm.videos.value!!.single()
        vm.deleteMedia(hiddenVideo)
        await { vm.videos.value!!.isEmpty() && vm.allMedia.value!!.isEmpty() && vm.trashItems.value!!.isEmpty() }
        assertFalse(File(hiddenVideo.urlHide).exists())
        assertFalse(video.exists())
    }

    @Test
    fun albumIsCreatedSearchedAndDeletedWithItsMedia() {
        vm.onEvent(CreateVaultAlbumEvent("Trip"))
        vm.onEvent(CreateVaultAlbumEvent("Home"))
        await { vm.albums.value?.size == 2 }
        val trip = vm.albums.value!!.first { it.albumName == "Trip" }
        vm.onEvent(ImportMediaEvent(2, app, mapOf(file("c.jpg", "x").path to false), trip.albumId))
        vm.onEvent(SearchAlbumEvent("tri"))
        await { vm.albums.value?.map { it.albumName to it.itemCount } == listOf("Trip" to 1) }
        val hidden = vm.pictures.value!!.single()
        assertEquals(hidden.urlHide, vm.albums.value!!.single().urlImg)

        vm.onEvent(DeleteAlbumEvent(trip.albumId))
        vm.onEvent(SearchAlbumEvent(""))
        await { vm.albums.value?.map { it.albumName } == listOf("Home") && vm.pictures.value!!.isEmpty() }
        assertFalse(File(hidden.urlHide).exists())
    }

    @Test
    fun picturesFollowTheStoredSortChoice() {
        val sizes = mapOf("b.jpg" to "1", "a.jpg" to "123", "c.jpg" to "12")
        vm.onEvent(ImportMediaEvent(0, app, sizes.map { (name, text) -> file(name, text).path to false }.toMap()))
        await { vm.pictures.value?.size == 3 }
        val names = { vm.pictures.value!!.map { File(it.urlRoot).name } }

        prefs.setPhotoSortType(VaultViewModel.SORT_NAME)
        prefs.setPhotoSortAscending(true)
        vm.postEvent(UpdateSortOptionEvent(0))
        await { names() == listOf("a.jpg", "b.jpg", "c.jpg") }

        prefs.setPhotoSortType(VaultViewModel.SORT_SIZE)
        prefs.setPhotoSortAscending(false)
        vm.postEvent(UpdateSortOptionEvent(0))
        await { names() == listOf("a.jpg", "c.jpg", "b.jpg") }
    }
}
