package com.wz.studio.features.camouflage.provider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.applock.lockapps.password.guard.applocker.R

/**
 * The launcher icons the app can show: its own and a few disguises. Each is an activity-alias of
 * LaunchActivity in the manifest; exactly one of them is enabled.
 */
class CamouflageProvider(private val context: Context) {
    class IconChoice(val alias: String, @DrawableRes val icon: Int, @StringRes val label: Int)

    val choices = listOf(
        IconChoice("com.wz.studio.features.launch.LaunchDefault", R.drawable.ic_camouflage_default, R.string.app_name),
        IconChoice("com.wz.studio.features.launch.LaunchCalculator", R.drawable.ic_camouflage_calculator, R.string.calculator),
        IconChoice("com.wz.studio.features.launch.LaunchWeather", R.drawable.ic_camouflage_weather, R.string.weather),
        IconChoice("com.wz.studio.features.launch.LaunchNotes", R.drawable.ic_camouflage_notes, R.string.notes)
    )

    /** Enables the alias of [choice] and disables the others. */
    fun apply(choice: IconChoice) {
        choices.forEach {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, it.alias),
                if (it == choice) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
