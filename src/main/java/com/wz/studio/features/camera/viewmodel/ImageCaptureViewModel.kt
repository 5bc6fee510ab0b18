package com.wz.studio.features.camera.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.camera.event.DeleteImageCaptureEvent
import com.wz.studio.features.camera.event.GetAllImageCaptureEvent
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.db.ImageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/** The intruder photos, newest first. */
@HiltViewModel
class ImageCaptureViewModel @Inject constructor(private val imageRepository: ImageRepository) : ViewModel() {
    private val _images = MutableLiveData<List<ImageCaptureApp>>()
    val images: LiveData<List<ImageCaptureApp>> = _images

    fun sendEvent(event: Any) {
        viewModelScope.launch(Dispatchers.IO) {
            if (event is DeleteImageCaptureEvent) {
                imageRepository.delete(event.images)
                event.images.forEach { File(it.filePath).delete() }
            }
            if (event is GetAllImageCaptureEvent || event is DeleteImageCaptureEvent) {
                _images.postValue(imageRepository.images())
            }
        }
    }
}
