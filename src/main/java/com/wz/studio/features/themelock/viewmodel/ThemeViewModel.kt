/*
 * Loads one page's stored themes off the main thread and publishes them as LiveData. postEvent
 * runs each request on Dispatchers.IO, so results arrive through postValue.
 * GetThemeDownloadedEvent fills downloadedThemes, and GetThemeUploadEvent fills uploadedThemes
 * with ThemeProvider.addTheme first. Any other event does nothing.
 */
package com.wz.studio.features.themelock.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.themelock.event.GetThemeDownloadedEvent
import com.wz.studio.features.themelock.event.GetThemeUploadEvent
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The stored themes of one page: downloaded ones, and custom ones after the add tile. Newest first. */
@HiltViewModel
class ThemeViewModel @Inject constructor(private val themeRepository: ThemeRepository) : ViewModel() {
    private val _downloadedThemes = MutableLiveData<ArrayList<LockTheme?>?>()
    val downloadedThemes: LiveData<ArrayList<LockTheme?>?> = _downloadedThemes
    /**
     * Nullable elements match ThemeLockHorizontalAdapter.setItems, which CategoryCustomFragment
     * passes this list to.
     */
    private val _uploadedThemes = MutableLiveData<ArrayList<LockTheme?>>()
    val uploadedThemes: LiveData<ArrayList<LockTheme?>> = _uploadedThemes

    fun postEvent(event: Any) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call launches its own coroutine, so two quick requests can finish in either
            // order, and the last to post wins.
            when (event) {
                is GetThemeDownloadedEvent -> _downloadedThemes.postValue(ArrayList(themeRepository.themes(ThemeCategory.DOWNLOADED)))
                is GetThemeUploadEvent -> _uploadedThemes.postValue(ArrayList(listOf(ThemeProvider.addTheme) + themeRepository.themes(ThemeCategory.CUSTOM)))
            }
        }
    }
}
