package com.wz.studio.features.languages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The language marked in the list ([selected], a language code); [apply] stores and applies it. */
@HiltViewModel
class LanguageViewModel @Inject constructor(private val repository: LanguageRepository) : ViewModel() {
    val languages get() = repository.languages

    val selected = MutableLiveData(repository.currentCode)

    fun select(code: String) {
        selected.value = code
    }

    fun apply() = repository.setLanguage(selected.value ?: repository.currentCode)
}
