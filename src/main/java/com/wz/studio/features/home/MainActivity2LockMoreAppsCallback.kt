package com.wz.studio.features.home

import android.content.Intent
import com.wz.studio.features.choose_app_lock.ChooseAppSecondActivity

/** [MainActivity2]'s "lock more apps", run after the interstitial: the app list with its search. */
class MainActivity2LockMoreAppsCallback(private val activity: MainActivity2) : () -> Unit {
    override fun invoke() = activity.launchActivity(Intent(activity, ChooseAppSecondActivity::class.java), false)
}
