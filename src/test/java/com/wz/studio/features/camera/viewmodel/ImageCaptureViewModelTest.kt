package com.wz.studio.features.camera.viewmodel

import android.os.Looper
import androidx.room.Room
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.camera.event.DeleteImageCaptureEvent
import com.wz.studio.features.camera.event.GetAllImageCaptureEvent
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.db.ImageRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCaptureViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repo = ImageRepository(db.imageDao())
    private val viewModel = ImageCaptureViewModel(repo)

    @After
    fun close() = db.close()

    private fun listedPaths(count: Int): List<String> {
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.images.value?.takeIf { it.size == count }?.let { list -> return list.map { it.filePath } }
            Thread.sleep(10)
        }
        fail("no list of $count photos")
        return emptyList()
    }

    @Test
    fun listsStoredPhotosNewestFirstAndDeletesRecordsAndFiles() {
        val files = (1..3).map { File(app.filesDir, "$it.jpeg").apply { writeText("jpeg") } }
        runBlocking { files.forEachIndexed { i, f -> repo.add(ImageCaptureApp(filePath = f.path, packageName = "p", timestamp = i.toLong())) } }
        viewModel.sendEvent(GetAllImageCaptureEvent())
        assertEquals(files.reversed().map { it.path }, listedPaths(3))

        viewModel.sendEvent(DeleteImageCaptureEvent(ArrayList(viewModel.images.value!!.take(2))))
        assertEquals(listOf(files[0].path), listedPaths(1))
        assertEquals(listOf(files[0].path), runBlocking { repo.images() }.map { it.filePath })
        assertEquals(listOf(true, false, false), files.map { it.exists() })
    }
}
