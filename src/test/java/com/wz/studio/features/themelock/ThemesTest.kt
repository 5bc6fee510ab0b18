/*
 * Robolectric tests of two theme paths: a download from a port where no server listens, and a
 * lookup of an applied built-in theme by the lock view model. Each test instance builds its own
 * in-memory Room database and a ThemeRepository on it, and closes the database after the test. The
 * download test checks the app's Hilt-provided repository instead, along with the button, the
 * toast and the themes directory.
 */
package com.wz.studio.features.themelock

import android.widget.TextView
import androidx.room.Room
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.App
import com.wz.studio.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.wz.studio.Steps.until
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.DOWNLOADED
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import com.wz.studio.features.themelock.service.DownloadService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val app = App.app
    /**
     * Room refuses queries on the main thread unless this is allowed, and these tests query from
     * the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = ThemeRepository(db.themeDao())

    @After
    fun close() = db.close()

    @Test
    fun aDownloadFromAServerThatIsDownRecordsNothingAndGivesTheButtonBack() {
        // A port that was just freed, with no server started on it, so the download cannot
        // connect.
        ThemeProvider.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val intent = DownloadActivity.createIntent(app, ThemeProvider.themes(ThemeProvider.ONLINE)[0])
        val button = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get().binding.btnDownload
        button.performClick()
        // The recorded service intent is run by hand, as startService under Robolectric does not
        // run the service.
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        until(10) { button.isEnabled }
        assertEquals(app.getString(R.string.download), button.text)
        // view!! requires the latest toast to have a custom view containing tvToastMessage.
        assertEquals(app.getString(R.string.error_common), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastMessage).text)
        val stored = (app.generatedComponent() as SingletonCImpl).themeRepositoryProvider.get() as ThemeRepository
        val dir = File(app.filesDir, "themes")
        // Both must be empty. dir.list() is null when the themes directory does not exist, so the
        // test also requires that directory to be there.
        assertEquals(listOf(emptyList<Any>(), emptyList()), listOf(runBlocking { stored.themes(DOWNLOADED) }, dir.list()!!.toList()))
    }

    @Test
    fun theLockScreensFindAnAppliedBuiltInTheme() {
        val prefs = SharedPreferencesApp(app)
        val lock = LockViewModel(prefs, repository, ImageRepository(db.imageDao()))
        // The in-memory database holds no themes, so the view model must find this id among the
        // built-in themes.
        prefs.setLockThemeId(ThemeProvider.defaultThemes[1].id)
        lock.sendEvent(GetConfigThemeEvent())
        until { lock.themeLiveData.value == ThemeProvider.defaultThemes[1] }
    }
}
