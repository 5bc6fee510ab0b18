/*
 * Keeps one list of all apps and derives the page lists and the search results from it. Events
 * drive each change. A query loads the apps through the local provider on the view-model scope, a
 * package update refreshes one app's lock flag, and a search stores the normalized text. Each of
 * these paths ends in publish, which sets the list and recomputes the results together.
 */
package com.wz.studio.features.choose_app_lock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.wz.studio.codehelper.normalize
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.event.PackageNeedUpdateEvent
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.event.SearchAppEvent
import com.wz.studio.features.firstlock.model.AppCategory
import com.wz.studio.features.firstlock.model.AppInformation
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import com.wz.studio.features.lockapp.provider.LockProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The app lists of the app pages (one per AppProvider category) and the search over them. */
@HiltViewModel
open class AppViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val localAppProvider: LocalAppProvider
) : ViewModel() {
    val currentPage = MutableLiveData(0)

    private val _apps = MutableLiveData<List<AppInformation>>()

    /** All the apps with their lock state. */
    val apps: LiveData<List<AppInformation>> = _apps

    /**
     * Null until the first publish; after that it is an empty list, not null, while the search
     * text is empty.
     */
    private val _searchResults = MutableLiveData<List<AppInformation>?>()
    val searchResults: LiveData<List<AppInformation>?> = _searchResults
    private var searchText = ""

    /** The list of one page; it follows every change of [apps]. */
    fun appsIn(category: AppCategory): LiveData<List<AppInformation>> =
        apps.map { localAppProvider.appsIn(category, it) }

    fun onEvent(event: Any) {
        when (event) {
            is QueryAllAppEvent -> viewModelScope.launch {
                localAppProvider.loadApps(event.reload)
                onAppsLoaded(localAppProvider.apps(sharedPref))
            }
            is PackageNeedUpdateEvent -> publish(_apps.value.orEmpty().map {
                if (it.packageName == event.packageName) {
                    it.copy(isLocked = LockProvider.isLocked(sharedPref, it.packageName))
                } else it
            })
            is SearchAppEvent -> {
                searchText = event.text.normalize()
                // Republishes the current list, so the results are recomputed with the new text.
                publish(_apps.value.orEmpty())
            }
        }
    }

    /**
     * Open so a subclass can act on each fresh load; the base only publishes it.
     */
    protected open fun onAppsLoaded(apps: List<AppInformation>) = publish(apps)

    private fun publish(apps: List<AppInformation>) {
        _apps.value = apps
        // Both the text and the app name go through normalize, so the match is a substring test on
        // the same form of text.
        _searchResults.value = if (searchText.isEmpty()) emptyList()
        else apps.filter { it.appName.normalize().contains(searchText) }
    }
}
