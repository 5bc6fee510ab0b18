package com.wz.studio.features.setting.viewmodel

import androidx.lifecycle.ViewModel
import com.wz.studio.features.data.app.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The settings screen's stored state, as the lock reads it. */
@HiltViewModel
class HomeSettingsViewModel @Inject constructor(private val sharedPref: SharedPref) : ViewModel() {
    /** The switches in SettingsCheckedChangeListener's action order: relock after screen off, vibration, fingerprint, hidden path. */
    val switchStates: List<Boolean>
        get() = sharedPref.run { listOf(relockOption() == 3, isVibrationEnabled, isFingerprintEnabled, isHidePatternPath) }
}
