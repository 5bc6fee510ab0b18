/*
 * Checks LocalAppProvider's category lists for four installed apps, one of them not launchable.
 * @Before installs the apps and loads them, so each test reads a list that is already loaded.
 */
package com.wz.studio.features.firstlock

import android.content.pm.ApplicationInfo.*
import com.wz.studio.Steps.install
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.firstlock.model.AppCategory
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppListTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesApp(context)
    private val provider = LocalAppProvider(context)

    @Before
    fun installApps() {
        install(Triple("com.whatsapp", "WhatsApp", CATEGORY_SOCIAL), Triple("com.chess", "chess", CATEGORY_GAME), Triple("com.maps", "Maps", CATEGORY_MAPS))
        // Installed with no launcher entry, so it must be missing even from the social list, which
        // has no other Service entry.
        install(Triple("com.service", "Service", CATEGORY_SOCIAL), launchable = false)
        runBlocking { provider.loadApps() }
    }

    /**
     * Filters the app list, with prefs applied, down to one category and keeps only the names.
     */
    private fun names(category: AppCategory) = provider.appsIn(category, provider.apps(prefs)).map { it.appName }

    @Test
    fun listsLaunchableAppsInTheirCategories() {
        // Lower-case "chess" still sorts before "Maps" and "WhatsApp", so the order ignores case.
        assertEquals(listOf("chess", "Maps", "WhatsApp"), names(AppProvider.allCategory))
        assertEquals(listOf("WhatsApp"), names(AppProvider.socialCategory))
        assertEquals(listOf("chess"), names(AppProvider.gamesCategory))
        // Only WhatsApp lands in the hot category.
        assertEquals(listOf("WhatsApp"), names(AppProvider.hotCategory))
    }
}
