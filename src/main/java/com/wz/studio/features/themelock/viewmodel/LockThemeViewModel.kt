package com.wz.studio.features.themelock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.themelock.event.CreateThemeEvent
import com.wz.studio.features.themelock.event.DeleteListTheme
import com.wz.studio.features.themelock.event.GetCategoryEvent
import com.wz.studio.features.themelock.event.ShowAllTheme
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.PatternTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * The theme screen's shared state. [categories]: pages beyond ThemeProvider.categories (none are
 * served yet); [themes]: the list the "all" page shows; [themeCreated]: the theme made on the
 * custom page (the selected photo theme, previewed with [selectedPatternTheme]).
 */
@HiltViewModel
class LockThemeViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val themeRepository: ThemeRepository
) : ViewModel() {
    val currentPage = MutableLiveData<Int>()
    private val _categories = MutableLiveData<ArrayList<ThemeCategory>>()
    val categories: LiveData<ArrayList<ThemeCategory>> = _categories
    val themeCreated = MutableLiveData<LockTheme?>()
    val themes = MutableLiveData<ArrayList<LockTheme>>()
    /** True after stored themes changed: the pages reload and set it back to null. */
    val refreshTrigger = MutableLiveData<Boolean?>()
    var selectedLockTheme: LockTheme? = null
    var selectedPatternTheme: PatternTheme? = null

    fun onEvent(event: Any) {
        when (event) {
            is GetCategoryEvent -> Unit // no server categories: the pager already holds ThemeProvider.categories
            is CreateThemeEvent -> themeCreated.value = selectedLockTheme
            is ShowAllTheme -> themes.value = event.themes
            is DeleteListTheme -> viewModelScope.launch(Dispatchers.IO) {
                event.ids.mapNotNull { themeRepository.theme(it) }.forEach { File(it.path).delete() }
                themeRepository.delete(event.ids)
                if (sharedPref.lockThemeId in event.ids) sharedPref.setLockThemeId(-1L)
                themes.postValue(ArrayList(themes.value.orEmpty().filter { it.id !in event.ids }))
                refreshTrigger.postValue(true)
            }
        }
    }
}
