package com.wz.studio.features.languages

import dagger.hilt.android.AndroidEntryPoint

/** Language choice from settings; back to settings once applied. */
@AndroidEntryPoint
class SettingLanguageActivity : Hilt_SettingLanguageActivity() {
    override fun onLanguageApplied() = finish()
}
