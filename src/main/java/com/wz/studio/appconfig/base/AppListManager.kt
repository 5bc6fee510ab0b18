package com.wz.studio.appconfig.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.wz.studio.features.choose_app_lock.ChooseAppSecondActivity
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.firstlock.AppProvider
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.fragment.ChooseAppFirstFragment
import com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel
import com.wz.studio.features.home.fragment.AppPageFragment
import com.wz.studio.features.home.viewmodel.AppMainViewModel

/**
 * A screen's app pages, one per entry of [categories], with their tab titles. The pages are the
 * first-run selection pages (isFirst), ChooseAppSecondActivity's or else home's lock pages; they
 * share the screen's view model of their kind, which [loadApps] fills.
 */
class AppListManager(private val activity: BaseActivity<*>) {
    private var viewModelClass: Class<out AppViewModel> = AppViewModel::class.java

    val isLoaded: Boolean get() = activity.localAppProvider.isLoaded

    fun getTabTitles(): List<String> = categories.map { activity.getString(it.nameRes) }

    fun getPageFragments(isFirst: Boolean): List<Fragment> {
        val (page, viewModel) = when {
            isFirst -> ChooseAppFirstFragment::newInstance to AppFirstViewModel::class.java
            activity is ChooseAppSecondActivity -> ChooseAppSecondFragment::newInstance to AppViewModel::class.java
            else -> AppPageFragment::newInstance to AppMainViewModel::class.java
        }
        viewModelClass = viewModel
        return categories.indices.map(page)
    }

    /** Loads the installed apps, once, into the view model of the pages last made. */
    fun loadApps() = ViewModelProvider(activity)[viewModelClass].onEvent(QueryAllAppEvent(false))

    companion object {
        val categories = with(AppProvider) {
            listOf(
                allCategory, unlockCategory, lockedCategory, hotCategory, socialCategory, gamesCategory,
                audioCategory, videoCategory, imageCategory, newsCategory, mapCategory
            )
        }
    }
}
