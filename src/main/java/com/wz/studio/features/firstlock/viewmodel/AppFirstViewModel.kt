package com.wz.studio.features.firstlock.viewmodel

import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.AppProvider
import com.wz.studio.features.firstlock.model.AppInformation
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The first-run choice of apps to lock: the lists and search of [AppViewModel], plus the chosen
 * apps, which start as the hot apps (AppProvider.recommendedPackages) the first time they load.
 */
@HiltViewModel
class AppFirstViewModel @Inject constructor(
    sharedPref: SharedPref,
    localAppProvider: LocalAppProvider
) : AppViewModel(sharedPref, localAppProvider) {
    private val selected = LinkedHashMap<String, AppInformation>()
    private var preselected = false

    val selectedApps: Collection<AppInformation> get() = selected.values

    fun isSelected(app: AppInformation): Boolean = app.packageName in selected

    /** Selects the app or, when it is selected, drops it; returns whether it is selected now. */
    fun toggleSelect(app: AppInformation): Boolean =
        (selected.remove(app.packageName) == null).also { if (it) selected[app.packageName] = app }

    override fun onAppsLoaded(apps: List<AppInformation>) {
        if (!preselected) {
            preselected = true
            apps.filter { it.packageName in AppProvider.recommendedPackages }
                .forEach { selected[it.packageName] = it }
        }
        super.onAppsLoaded(apps)
    }
}
