package com.wz.studio.features.themelock

import android.net.Uri
import android.os.Looper
import androidx.room.Room
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.selectmedia.model.MediaLocal
import com.wz.studio.features.selectmedia.provider.LocalMediaProvider
import com.wz.studio.features.selectphoto.SelectMediaViewModel
import com.wz.studio.features.themelock.event.DeleteListTheme
import com.wz.studio.features.themelock.event.GetThemeUploadEvent
import com.wz.studio.features.themelock.event.ShowAllTheme
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.CUSTOM
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.DOWNLOADED
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import com.wz.studio.features.themelock.service.downloadTheme
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wz.studio.features.themelock.viewmodel.ThemeViewModel
import com.wz.studio.stubs.ThemeServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = ThemeRepository(db.themeDao())
    private val prefs = SharedPreferencesApp(app)
    private val dir = File(app.filesDir, "themes")

    @After
    fun close() {
        ThemeServer.stop()
        db.close()
    }

    private fun stored(category: Int) = runBlocking { repository.themes(category) }

    private fun await(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("state not reached")
    }

    @Test
    fun downloadsFromTheThemeServerAndRecordsNothingWhenItIsDown() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        ThemeServer.start(port)
        ThemeProvider.baseUrl = "http://127.0.0.1:$port/"
        val (ocean, forest) = ThemeProvider.themes(ThemeProvider.ONLINE)
        val theme = downloadTheme(ocean, dir, repository)
        assertEquals(listOf(theme), stored(DOWNLOADED))
        assertEquals(0, theme!!.type)
        assertArrayEquals(File("../stubs/themes/ocean.png").readBytes(), File(theme.path).readBytes())
        ThemeServer.stop()
        assertNull(downloadTheme(forest, dir, repository))
        assertEquals(listOf(theme), stored(DOWNLOADED))
    }

    @Test
    fun aPickedPhotoBecomesACustomThemeListedAfterTheAddTile() {
        val photo = File(app.cacheDir, "beach.jpg").apply { writeText("photo") }
        SelectMediaViewModel(LocalMediaProvider(app), repository)
            .createTheme(MediaLocal(Uri.fromFile(photo), photo.path, "Camera", false, 5, 0), dir)
        await { stored(CUSTOM).isNotEmpty() }
        val themes = ThemeViewModel(repository).apply { postEvent(GetThemeUploadEvent()) }
        await { themes.uploadedThemes.value != null }
        val (add, custom) = themes.uploadedThemes.value!!.map { it!! }
        assertEquals(ThemeProvider.ADD_ID, add.id)
        assertEquals(listOf(dir.path, "photo", custom.path), listOf(File(custom.path).parent, File(custom.path).readText(), custom.thumbUrl))
    }

    @Test
    fun deletingSelectedThemesRemovesThemTheirFilesAndTheAppliedChoice() {
        dir.mkdirs()
        val files = (1..3).map { File(dir, "$it.png").apply { writeText("x") } }
        val ids = runBlocking { files.map { repository.add(LockTheme(path = it.path)) } }
        prefs.setLockThemeId(ids[0])
        val vm = LockThemeViewModel(prefs, repository)
        vm.onEvent(ShowAllTheme(ArrayList(stored(DOWNLOADED))))
        vm.onEvent(DeleteListTheme(ids.take(2)))
        await { vm.refreshTrigger.value == true }
        assertEquals(listOf(ids[2]), stored(DOWNLOADED).map { it.id })
        assertEquals(listOf(ids[2]), vm.themes.value!!.map { it.id })
        assertEquals(listOf(false, false, true), files.map { it.exists() })
        assertEquals(-1L, prefs.lockThemeId)
    }

    @Test
    fun theLockScreensFindAnAppliedBuiltInTheme() {
        val lock = LockViewModel(prefs, repository, ImageRepository(db.imageDao()))
        prefs.setLockThemeId(ThemeProvider.defaultThemes[1].id)
        lock.sendEvent(GetConfigThemeEvent())
        await { lock.themeLiveData.value == ThemeProvider.defaultThemes[1] }
    }

    @Test
    fun applyingAThemeStoresItsIdAndPatternId() {
        val app = RuntimeEnvironment.getApplication()
        val theme = ThemeProvider.defaultThemes.first()
        val controller = Robolectric.buildActivity(PreviewThemeActivity::class.java, PreviewThemeActivity.createIntent(app, theme, null))
        controller.get().apply { injected = true; sharedPref = SharedPreferencesApp(app) }
        PreviewThemeClickListener(controller.setup().get(), 1).onClick(null)
        assertEquals(theme.id, SharedPreferencesApp(app).lockThemeId)
        assertEquals(-1L, app.getSharedPreferences(SharedPreferencesApp.PREFS_NAME, 0).getLong("pattern_id", 0L))
    }
}
