package com.wz.studio.features.test

import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.lockapp.patternview.PatternLockView
import dagger.hilt.android.AndroidEntryPoint

/** A plain screen for trying the lock views: shows a PatternLockView on the lock screens' background. */
@AndroidEntryPoint
class TestViewActivity : Hilt_TestViewActivity<ViewBinding>() {

    override fun createBinding() = ViewBinding { PatternLockView(this).apply { setBackgroundResource(R.color.bgPrimary) } }
}
