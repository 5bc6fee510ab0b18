/*
 * Holds the picker's device media, loaded on the IO dispatcher and posted back. It also holds the
 * chosen items as a list in tap order. The picker activity and its grid fragment share this one
 * instance.
 */
package com.wz.studio.features.selectmedia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.selectmedia.model.MediaLocal
import com.wz.studio.features.selectmedia.provider.LocalMediaProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The picker's list of device media and the chosen ones (in the order chosen). */
@HiltViewModel
class MediaLocalViewModel @Inject constructor(
    sharedPref: SharedPref,
    private val localMediaProvider: LocalMediaProvider,
    vaultRepository: VaultRepository
) : ViewModel() {
    val media = MutableLiveData<List<MediaLocal>>()
    val selected = MutableLiveData<List<MediaLocal>>(emptyList())

    fun load(isVideo: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        media.postValue(localMediaProvider.loadMedia(isVideo))
    }

    fun toggle(item: MediaLocal) {
        // Not null, since selected starts as an empty list. Setting its value requires the main
        // thread.
        val chosen = selected.value!!
        // Builds a new list on each call. Tapping a and then c gives [a, c], and tapping a again
        // gives [c]. Removal drops the first equal item.
        selected.value = if (item in chosen) chosen - item else chosen + item
    }
}
