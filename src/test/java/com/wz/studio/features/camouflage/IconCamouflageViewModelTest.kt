package com.wz.studio.features.camouflage

import android.content.Intent
import com.wz.studio.features.camouflage.provider.CamouflageProvider
import com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel
import com.wz.studio.features.data.app.SharedPreferencesApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconCamouflageViewModelTest {
    @Test
    fun choiceLeavesExactlyItsLauncherAliasEnabled() {
        val context = RuntimeEnvironment.getApplication()
        IconCamouflageViewModel(SharedPreferencesApp(context), CamouflageProvider(context)).apply { select(2); apply() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        assertEquals(
            listOf("com.wz.studio.features.launch.LaunchWeather"),
            context.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        )
        assertEquals(2, SharedPreferencesApp(context).camouflageIcon)
    }
}
