package com.wz.studio.features.launch

import androidx.lifecycle.ViewModel
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LaunchViewModel @Inject constructor(private val localAppProvider: LocalAppProvider) : ViewModel() {
    /** Starts reading the installed apps for the app lists; it goes on after the launch screen closes. */
    fun preloadApps() {
        CoroutineScope(Dispatchers.IO).launch { localAppProvider.loadApps() }
    }
}
