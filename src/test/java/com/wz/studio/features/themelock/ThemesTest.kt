package com.wz.studio.features.themelock

import androidx.room.Room
import com.wz.studio.Job.until
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.DOWNLOADED
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import com.wz.studio.features.themelock.service.downloadTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = ThemeRepository(db.themeDao())

    @After
    fun close() = db.close()

    @Test
    fun aDownloadFromAServerThatIsDownRecordsNothing() = runBlocking {
        ThemeProvider.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val dir = File(app.filesDir, "themes")
        assertNull(downloadTheme(ThemeProvider.themes(ThemeProvider.ONLINE)[0], dir, repository))
        assertEquals(listOf(emptyList<Any>(), emptyList()), listOf(repository.themes(DOWNLOADED), dir.list()!!.toList()))
    }

    @Test
    fun theLockScreensFindAnAppliedBuiltInTheme() {
        val prefs = SharedPreferencesApp(app)
        val lock = LockViewModel(prefs, repository, ImageRepository(db.imageDao()))
        prefs.setLockThemeId(ThemeProvider.defaultThemes[1].id)
        lock.sendEvent(GetConfigThemeEvent())
        until { lock.themeLiveData.value == ThemeProvider.defaultThemes[1] }
    }
}
