package com.wz.studio.features.firstlock

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ApplicationInfo.*
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppListTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = shadowOf(context.packageManager)
    private val prefs = SharedPreferencesApp(context)
    private val provider = LocalAppProvider(context)

    private fun install(pkg: String, label: String, category: Int, launchable: Boolean = true) {
        val app = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category }
        pm.installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = app })
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        if (launchable) pm.addResolveInfoForIntent(main, ResolveInfo().also { it.activityInfo = ActivityInfo().also { a -> a.packageName = pkg; a.applicationInfo = app } })
    }

    @Before
    fun installApps() {
        install("com.whatsapp", "WhatsApp", CATEGORY_SOCIAL)
        install("com.chess", "chess", CATEGORY_GAME)
        install("com.maps", "Maps", CATEGORY_MAPS)
        install("com.service", "Service", CATEGORY_SOCIAL, false)
        runBlocking { provider.loadApps() }
    }

    private fun names(category: AppCategory) = provider.appsIn(category, provider.apps(prefs)).map { it.appName }

    @Test
    fun listsLaunchableAppsInTheirCategories() {
        assertEquals(listOf("chess", "Maps", "WhatsApp"), names(AppProvider.allCategory))
        assertEquals(listOf("WhatsApp"), names(AppProvider.socialCategory))
        assertEquals(listOf("chess"), names(AppProvider.gamesCategory))
        assertEquals(listOf("WhatsApp"), names(AppProvider.hotCategory))
    }
}
