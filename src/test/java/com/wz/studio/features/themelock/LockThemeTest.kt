/*
 * Robolectric tests that drive LockThemeActivity and check what reaches the theme repository, the
 * shared preferences, the lock service overlay and the files on disk. The activity is built
 * lazily, so whatever a test prepares first (database rows, a media provider, a permission, a
 * running ThemeServer and its base URL) is in place before the screen loads. The helpers page, tap
 * and rcv wait with until for fragments and rows that appear later. next hands the intent an item
 * opened to the activity the test then builds itself. resetLock runs as each test's instance is
 * made, and ThemeServer.stop runs after each test.
 */
package com.wz.studio.features.themelock

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.App
import com.wz.studio.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.wz.studio.Steps.Media
import com.wz.studio.Steps.count
import com.wz.studio.Steps.front
import com.wz.studio.Steps.resetLock
import com.wz.studio.Steps.until
import com.wz.studio.features.dialog.DeleteThemeDialog
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.selectphoto.SelectMediaActivity
import com.wz.studio.features.themelock.fragment.AllThemeFragment
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.PatternTheme
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.CUSTOM
import com.wz.studio.features.themelock.model.ThemeCategory.Companion.DOWNLOADED
import com.wz.studio.features.themelock.page.CategoryDownloadedFragment
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import com.wz.studio.features.themelock.service.DownloadService
import com.wz.studio.stubs.ThemeServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.net.ServerSocket

/** Themes from LockThemeActivity, with the stand-in theme server on loopback. */
@RunWith(RobolectricTestRunner::class)
class LockThemeTest {
    private val app = App.app
    /**
     * A getter, so each use asks the app's generated Hilt component for the ThemeRepository again;
     * the checks read that repository rather than building one of their own.
     */
    private val repository get() = (app.generatedComponent() as SingletonCImpl).themeRepositoryProvider.get() as ThemeRepository
    /**
     * The controller is made here, but setup() runs only on the first use of activity, so work a
     * test does before touching the screen happens before onCreate.
     */
    private val screen = Robolectric.buildActivity(LockThemeActivity::class.java)
    private val activity by lazy { screen.setup().get() }
    /**
     * A relative path, resolved against the working directory of the test process.
     */
    private val png = File("../stubs/themes/forest.png")
    /**
     * Runs before each test, since JUnit makes a new instance of the class for every test method.
     */
    init { resetLock() }

    /**
     * Runs after every test, also after those that never started the server.
     */
    @After
    fun stop() = ThemeServer.stop()

    /** The theme screen on page [index]; returns the page's fragment. */
    private fun page(index: Int): Fragment {
        // With smooth scrolling off, the pager switches at once. FragmentStateAdapter tags its
        // fragments "f" plus the item id, which is the position unless the adapter overrides
        // getItemId.
        activity.binding.vpgPage.setCurrentItem(index, false)
        // Waits until the page's view has been laid out, so that its lists exist and can be read.
        until(10) { activity.supportFragmentManager.findFragmentByTag("f$index")?.view?.isLaidOut == true }
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * RecyclerView makes view holders only for rows it has laid out, so this waits for the row at
     * position before clicking it; the click runs the row's own listener.
     */
    private fun RecyclerView.tap(position: Int) {
        until(10) { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Only for the pages 1 to 3, whose layout has rcvTheme; page 0 is CategoryDownloadedFragment
     * with lists of its own.
     */
    private fun rcv(page: Int) = page(page).requireView().findViewById<RecyclerView>(R.id.rcvTheme)

    /**
     * Takes the earliest intent the activity started and has not been taken yet, or null if there
     * is none.
     */
    private fun next() = shadowOf(activity).nextStartedActivity

    @Test
    fun theScreenShowsTheCategoriesAndTheirThemes() {
        val tabs = activity.binding.tabLayout
        // The four tabs in pager order, so page 0 is My themes, 1 Custom, 2 Colors and 3 Online.
        assertEquals(listOf("My themes", "Custom", "Colors", "Online"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val mine = (page(0) as CategoryDownloadedFragment).binding
        // A lambda, so each call reads the three lists again as they fill.
        val counts = { listOf(mine.rcvDefault, mine.rcvDownloaded, mine.rcvUploaded).map { it.count() } }
        until(10) { counts() == listOf(3, 0, 1) } // the lists load in the background
        assertEquals(listOf(3, 0, 1), counts())
        // The counts of Custom, Colors and Online, in that order: 1, 3 and 2 rows.
        val pages = { (1..3).map { rcv(it).count() } }
        until(10) { pages() == listOf(1, 3, 2) }
        assertEquals(listOf(1, 3, 2), pages())
        rcv(2).tap(1)
        // Row 1 of the Colors page must open an activity whose intent carries defaultThemes[1]
        // under "extra_lock_theme".
        assertEquals(ThemeProvider.defaultThemes[1], next().getParcelableExtra("extra_lock_theme", LockTheme::class.java))
    }

    @Test
    fun anAppliedThemeIsStoredAndTheLockOverlayShowsItsBackgroundAndPattern() {
        // apply returns the same preferences object, so prefs reads back what the screens and the
        // service stored.
        val prefs = app.sharedPref.apply { password = "0148" }
        // Only create() is run; the service then waits for a locked app to come to the front.
        val controller = Robolectric.buildService(LockService::class.java).create()
        val service = controller.get()
        val theme = ThemeProvider.defaultThemes[1]
        val intent = PreviewThemeActivity.createIntent(app, theme, PatternTheme(7, png.absolutePath))
        // The apply button must store the theme's id as lockThemeId, which the next assert checks.
        Robolectric.buildActivity(PreviewThemeActivity::class.java, intent).setup().get().binding.btnApply.performClick()
        assertEquals(theme.id, prefs.lockThemeId)
        LockProvider.lockApp(prefs, "chat")
        front("chat")
        // The overlay appears only after "chat" is locked and in front, so the test waits for it.
        until(10) { service.overlayView != null }
        val lock = service.overlayView!!.binding
        // The background and pattern images load later than the overlay view, so both drawables
        // are awaited before their visibility is checked.
        until(10) { lock.imgBackground.drawable != null && lock.imgPattern.drawable != null }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(lock.imgBackground.visibility, lock.imgPattern.visibility))
        // The first service is destroyed, so the later one can only take the theme from what was
        // stored.
        controller.destroy()
        // a lock service started later takes the stored theme
        val later = Robolectric.buildService(LockService::class.java).create()
        until(10) { later.get().lockTheme == theme }
        later.destroy()
    }

    @Test
    fun aDownloadedThemeShowsUnderTheDownloadedCategory() {
        // Binding to port 0 picks a free port; use closes the socket, so ThemeServer can bind that
        // port.
        val port = ServerSocket(0).use { it.localPort }
        ThemeServer.start(port)
        // Set before page() first creates the activity, so the Online page loads its list from
        // this server.
        ThemeProvider.baseUrl = "http://127.0.0.1:$port/"
        (0..3).forEach { page(it) } // the pages the user moves through stay loading
        rcv(3).tap(0)
        // Row 0 of the Online page opens DownloadActivity; the test builds it from that very
        // intent.
        val download = Robolectric.buildActivity(DownloadActivity::class.java, next()).setup().get()
        download.binding.btnDownload.performClick()
        // Under Robolectric, startService only records the intent, so the test takes it from the
        // application and runs onStartCommand itself with flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val mine = (page(0) as CategoryDownloadedFragment).binding
        until(10) { mine.rcvDownloaded.count() == 1 }
        assertEquals(app.getString(R.string.downloaded), download.binding.btnDownload.text)
        // single() fails unless exactly one downloaded theme was stored.
        val stored = runBlocking { repository.themes(DOWNLOADED) }.single()
        // The stored file must hold ocean.png byte for byte.
        assertArrayEquals(File("../stubs/themes/ocean.png").readBytes(), File(stored.path).readBytes())
    }

    @Test
    fun aPickedPhotoBecomesACustomTheme() {
        // Registered under the "media" authority that MediaStore URIs use, so the picker's queries
        // reach this provider, which lists forest.png.
        ShadowContentResolver.registerProviderInternal("media", Media { listOf(png.absoluteFile) })
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        rcv(1).tap(0)
        // The theme screen is paused while the picker runs and resumed after it finishes, as when
        // the user leaves it and comes back.
        screen.pause()
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java, next()).setup().get()
        picker.binding.rcvMedia.tap(0)
        until(10) { picker.isFinishing }
        screen.resume()
        // The Custom page starts with 1 row, as the first test shows; one picked photo makes 2.
        until(10) { rcv(1).count() == 2 }
        // Exactly one custom theme must be stored, and its file must hold forest.png's bytes.
        assertArrayEquals(png.readBytes(), File(runBlocking { repository.themes(CUSTOM) }.single().path).readBytes())
    }

    @Test
    fun selectedThemesAreDeletedAfterTheConfirmation() {
        // Nine files named 1.png to 9.png in the app's files directory.
        val files = (1..9).map { File(app.filesDir, "$it.png").apply { writeText("x") } }
        // The ids are reversed to newest first, so ids[0] belongs to 9.png and ids[1] to 8.png.
        val ids = runBlocking { files.map { repository.add(LockTheme(path = it.path)) } }.reversed()
        // The applied theme is one of the two that are deleted below.
        app.sharedPref.setLockThemeId(ids[0])
        val mine = (page(0) as CategoryDownloadedFragment).binding
        until(10) { mine.rcvDownloaded.count() == 9 }
        // Opens the AllThemeFragment list of every downloaded theme.
        mine.btnAllDownloaded.performClick()
        until(10) { activity.supportFragmentManager.fragments.any { it is AllThemeFragment && it.isResumed } }
        val all = activity.supportFragmentManager.fragments.filterIsInstance<AllThemeFragment>().single()
        assertEquals(10, all.binding.rcvTheme.count()) // the nine themes and an ad place, where no ad comes
        all.binding.btnDelete.performClick()
        // Rows 0 and 1 are the themes of 9.png and 8.png, since the list shows the newest first.
        all.binding.rcvTheme.tap(0)
        all.binding.rcvTheme.tap(1)
        all.binding.btnDeleteTheme.performClick()
        // The confirmation dialog lives in the child fragment manager of the "all" page, not in
        // the activity's.
        until(10) { all.childFragmentManager.fragments.any { it is DeleteThemeDialog && it.isResumed } }
        (all.childFragmentManager.fragments.single() as DeleteThemeDialog).getBinding().btnOk.performClick()
        // the "all" page closes after the deletion
        until(10) { mine.rcvDownloaded.count() == 7 && !all.isAdded }
        // With 9.png and 8.png gone, the repository must hold the ids of 7.png down to 1.png,
        // newest first.
        assertEquals(ids.drop(2), runBlocking { repository.themes(DOWNLOADED) }.map { it.id })
        // Files 1.png to 7.png remain; 8.png and 9.png are removed from disk with their themes.
        assertEquals(List(7) { true } + false + false, files.map { it.exists() })
        // Deleting the applied theme resets lockThemeId to -1.
        assertEquals(-1L, app.sharedPref.lockThemeId)
    }
}
