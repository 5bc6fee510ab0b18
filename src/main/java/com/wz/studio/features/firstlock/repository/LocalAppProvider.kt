package com.wz.studio.features.firstlock.repository

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.AppProvider
import com.wz.studio.features.firstlock.model.AppCategory
import com.wz.studio.features.firstlock.model.AppInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The launchable installed apps (this app left out), sorted by name; loaded once and kept. */
class LocalAppProvider(private val context: Context) {
    @Volatile
    private var apps: List<AppInformation>? = null
    private val mutex = Mutex()

    val isLoaded: Boolean get() = apps != null

    /** Reads the apps from PackageManager off the main thread, or returns the loaded list unless [reload]. */
    suspend fun loadApps(reload: Boolean = false): List<AppInformation> = mutex.withLock {
        apps?.takeUnless { reload } ?: withContext(Dispatchers.IO) { queryApps() }.also { apps = it }
    }

    private fun queryApps(): List<AppInformation> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(intent, 0)
            .map { it.activityInfo.applicationInfo }
            .filter { it.packageName != context.packageName }
            .distinctBy { it.packageName }
            .map { AppInformation(it.packageName, it.loadLabel(pm).toString(), categoryOf(it)) }
            .sortedBy { it.appName.lowercase() }
    }

    /** The app's ApplicationInfo.category (-1 below O); [appsIn] shows it on the page of that value, if any, and in "all". */
    private fun categoryOf(info: ApplicationInfo) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) info.category else ApplicationInfo.CATEGORY_UNDEFINED

    /** The loaded apps, each with its lock state from [sharedPref]; empty until loaded. */
    fun apps(sharedPref: SharedPref): List<AppInformation> {
        val locked = sharedPref.lockedPackages
        return apps.orEmpty().map { it.copy(isLocked = it.packageName in locked) }
    }

    /** The apps of one page: all, unlocked, locked, hot (AppProvider.recommendedPackages) or one category. */
    fun appsIn(category: AppCategory, apps: List<AppInformation>): List<AppInformation> = when (category) {
        AppProvider.allCategory -> apps
        AppProvider.unlockCategory -> apps.filter { !it.isLocked }
        AppProvider.lockedCategory -> apps.filter { it.isLocked }
        AppProvider.hotCategory -> apps.filter { it.packageName in AppProvider.recommendedPackages }
        else -> apps.filter { it.category == category.value }
    }
}
