package com.wz.studio.features.home.viewmodel

import androidx.lifecycle.ViewModel
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Built by the Hilt component only; no given file uses a member of it. */
@HiltViewModel
class MainViewModel @Inject constructor(
    sharedPref: SharedPref,
    localAppProvider: LocalAppProvider
) : ViewModel()
