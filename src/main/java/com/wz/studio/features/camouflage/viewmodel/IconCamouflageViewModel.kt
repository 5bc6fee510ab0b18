/*
 * Carries the icon choice from the list screen to the launcher. The marked index starts from the
 * stored one, and select only moves it. Apply enables that alias through the provider and then
 * stores the index.
 */
package com.wz.studio.features.camouflage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wz.studio.features.camouflage.provider.CamouflageProvider
import com.wz.studio.features.data.app.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The icon choice: [selected] is the one marked in the list, [apply] makes it the launcher icon. */
@HiltViewModel
class IconCamouflageViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val camouflageProvider: CamouflageProvider
) : ViewModel() {
    val choices get() = camouflageProvider.choices

    val selected = MutableLiveData(sharedPref.camouflageIcon)

    fun select(index: Int) {
        selected.value = index
    }

    fun apply() {
        // While no index is selected, apply neither changes the launcher entry nor stores
        // anything.
        val index = selected.value ?: return
        camouflageProvider.apply(choices[index])
        sharedPref.camouflageIcon = index
    }
}
