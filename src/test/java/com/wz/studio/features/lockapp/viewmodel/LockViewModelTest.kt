package com.wz.studio.features.lockapp.viewmodel

import android.os.Looper
import androidx.room.Room
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.event.CaptureImageEvent
import com.wz.studio.features.lockapp.event.CheckPasswordEvent
import com.wz.studio.features.lockapp.event.ResetPasswordEvent
import com.wz.studio.features.themelock.repository.ThemeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferencesApp(app)
    private val images = ImageRepository(db.imageDao())
    private val viewModel = LockViewModel(prefs, ThemeRepository(db.themeDao()), images)

    @After
    fun close() = db.close()

    @Test
    fun checksTheEnteredPatternOrPinAgainstTheStoredKey() {
        for ((pinMode, key) in listOf(false to "0148", true to "2580")) {
            prefs.isPinMode = pinMode
            prefs.password = key
            viewModel.sendEvent(CheckPasswordEvent(key))
            assertEquals(true, viewModel.passwordResult.value)
            viewModel.send(CheckPasswordEvent(key.dropLast(1)))
            assertEquals(false, viewModel.passwordResult.value)
            viewModel.sendEvent(ResetPasswordEvent())
            assertEquals("", viewModel.passwordLiveData.value)
        }
    }

    @Test
    fun capturedPhotoIsStored() {
        viewModel.onCaptureImage(CaptureImageEvent(filePath = "/photos/1700000000000.jpeg", packageName = "com.chat", timestamp = "1700000000000"))
        var stored = emptyList<Any>()
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { images.images() }.map { Triple(it.filePath, it.packageName, it.timestamp) }
            if (stored.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf(Triple("/photos/1700000000000.jpeg", "com.chat", 1700000000000L)), stored)
    }
}
