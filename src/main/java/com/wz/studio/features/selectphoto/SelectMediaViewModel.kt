/*
 * Loads the device's images and makes a custom lock theme from a chosen one. Both jobs run on the
 * IO dispatcher and post their results to LiveData for SelectMediaActivity. createTheme copies the
 * image file, stores a LockTheme that points at the copy through ThemeRepository, and posts it
 * with the id that add returned.
 */
package com.wz.studio.features.selectphoto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.selectmedia.model.MediaLocal
import com.wz.studio.features.selectmedia.provider.LocalMediaProvider
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/** The device's photos, and the custom theme made from the one picked. */
@HiltViewModel
class SelectMediaViewModel @Inject constructor(
    private val localMediaProvider: LocalMediaProvider,
    private val themeRepository: ThemeRepository
) : ViewModel() {
    val photos = MutableLiveData<List<MediaLocal>>()
    val themeCreated = MutableLiveData<LockTheme>()

    /**
     * loadMedia(false) selects images; postValue is needed because this runs off the main thread.
     */
    fun loadPhotos() = viewModelScope.launch(Dispatchers.IO) { photos.postValue(localMediaProvider.loadMedia(false)) }

    /** Copies [photo] into [dir] and stores it as a custom theme (type 0, the copy as path and thumbnail). */
    fun createTheme(photo: MediaLocal, dir: File) = viewModelScope.launch(Dispatchers.IO) {
        // mkdirs comes first because createTempFile needs the folder to exist. The temp file
        // already exists empty, so copyTo needs overwrite true. A photo a.jpg becomes custom_ plus
        // a random part, ending in .jpg. A missing source throws inside the coroutine.
        val file = File(photo.path).copyTo(File.createTempFile("custom_", "." + File(photo.path).extension, dir.apply { mkdirs() }), true)
        val theme = LockTheme(type = 0, categoryId = ThemeCategory.CUSTOM, path = file.path, thumbUrl = file.path)
        // Observers get the stored theme carrying the id that add returned.
        themeCreated.postValue(theme.copy(id = themeRepository.add(theme)))
        ThemeProvider.isUploadedChanged = true
    }
}
