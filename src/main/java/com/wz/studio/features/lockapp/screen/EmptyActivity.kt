package com.wz.studio.features.lockapp.screen

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint

/** A blank, see-through screen that closes as soon as it opens. */
@AndroidEntryPoint
class EmptyActivity : Hilt_EmptyActivity<ViewBinding>() {

    override fun createBinding() = ViewBinding { View(this) }

    override fun initViews(savedInstanceState: Bundle?) = finish()
}
