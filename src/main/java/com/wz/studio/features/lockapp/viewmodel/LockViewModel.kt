package com.wz.studio.features.lockapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.event.CaptureImageEvent
import com.wz.studio.features.lockapp.event.CheckPasswordEvent
import com.wz.studio.features.lockapp.event.GetConfigThemeEvent
import com.wz.studio.features.lockapp.event.ResetPasswordEvent
import com.wz.studio.features.lockapp.provider.PatternProvider
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.repository.ThemeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The lock screens' state: the applied theme, the check of an entered key, intruder photos. */
@HiltViewModel
class LockViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val themeRepository: ThemeRepository,
    private val imageRepository: ImageRepository
) : ViewModel() {
    private val _themeLiveData = MutableLiveData<LockTheme?>()
    /** The applied theme; null while none is loaded or the applied one is not stored. */
    val themeLiveData: LiveData<LockTheme?> = _themeLiveData

    private val _passwordLiveData = MutableLiveData("")
    /** The key last entered for a check; empty after a reset, once the result is handled. */
    val passwordLiveData: LiveData<String> = _passwordLiveData

    private val _passwordResult = MutableLiveData<Boolean?>()
    /** Whether the key last checked is the stored one; null before the first check. */
    val passwordResult: LiveData<Boolean?> = _passwordResult

    /** True when the key last checked was wrong. */
    val errorLiveData: LiveData<Boolean> = passwordResult.map { it == false }

    fun sendEvent(event: Any) {
        when (event) {
            is GetConfigThemeEvent -> viewModelScope.launch(Dispatchers.IO) {
                _themeLiveData.postValue(themeRepository.theme(sharedPref.lockThemeId))
            }
            is CheckPasswordEvent -> {
                _passwordLiveData.value = event.input
                _passwordResult.value = PatternProvider.matches(sharedPref, event.input)
            }
            is ResetPasswordEvent -> _passwordLiveData.value = ""
        }
    }

    fun onCaptureImage(event: CaptureImageEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            imageRepository.add(ImageCaptureApp(filePath = event.filePath, packageName = event.packageName, timestamp = event.timestamp.toLong()))
        }
    }
}
