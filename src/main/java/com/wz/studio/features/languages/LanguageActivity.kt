package com.wz.studio.features.languages

import androidx.viewbinding.ViewBinding
import com.wz.studio.appconfig.base.BaseActivity

/** Base of the two language screens (onboarding and settings); each inflates its own binding. */
abstract class LanguageActivity : BaseActivity<ViewBinding>()
