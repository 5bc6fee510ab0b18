/*
 * Shows a lock theme as it would look before it is applied. createIntent packs a LockTheme and an
 * optional PatternTheme into the intent, and initViews reads them back into the public lockTheme
 * and patternTheme fields. initViews then draws the background, app icon and name, themes both
 * input layouts, and shows the code or pattern input according to shared preferences.
 * PreviewThemeClickListener reads those fields and calls updateApplyButton after applying. The
 * pattern view here accepts drawing but clears each finished pattern without checking it.
 */
package com.wz.studio.features.themelock

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.applock.lockapps.password.guard.applocker.R
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ActivityPreviewThemeBinding
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.PatternTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewThemeActivity : Hilt_PreviewThemeActivity<ActivityPreviewThemeBinding>() {
    override val edgeToEdge: Boolean = true


    companion object {
        fun createIntent(
            context: Context,
            theme: LockTheme,
            patternTheme: PatternTheme?,
        ): Intent {
            // The extra keys must match the ones read in initViews. "extra_pattern_id" carries the
            // whole PatternTheme parcelable, not an id, and may hold null.
            return Intent(context, PreviewThemeActivity::class.java).apply {
                putExtra("extra_lock_theme", theme)
                putExtra("extra_pattern_id", patternTheme)
            }
        }
    }

    /**
     * Both fields are set in initViews and read by PreviewThemeClickListener. They stay null when
     * the matching extra is missing.
     */
    var patternTheme: PatternTheme? = null
    var lockTheme: LockTheme? = null
    override fun inflateBinding(): ActivityPreviewThemeBinding {
        return ActivityPreviewThemeBinding.inflate(layoutInflater)
    }

    override fun isScreenLocked(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        lockTheme = IntentCompat.getParcelableExtra(
            intent,
            "extra_lock_theme",
            LockTheme::class.java,
        )
        patternTheme = IntentCompat.getParcelableExtra(
            intent,
            "extra_pattern_id",
            PatternTheme::class.java,
        )
        // Without a lock theme in the intent, all setup is skipped and the views keep their layout
        // defaults.
        lockTheme?.let { theme ->
            updateApplyButton(theme)
            try {

                // Type 0 uses the thumbnail URL, type 1 the full image URL, and types 2 and 3 a
                // bundled drawable. Any other type leaves the background as it is.
                when (theme.type) {
                    0 -> {
                        loadBackgroundUrl(theme.thumbUrl)
                    }

                    1 -> {
                        loadBackgroundUrl(theme.imageUrl)
                    }

                    2, 3 -> {
                        loadBackgroundResource(theme.imageRes)
                    }
                }
                // This shares the background's try block, so a lookup failure only drops the icon
                // and name. Theming below still runs.
                // API 33 added the flags-object overload. Older releases only have the int-flag
                // one.
                val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.ApplicationInfoFlags.of(
                            PackageManager.GET_META_DATA.toLong(),
                        ),
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA,
                    )
                }
                val icon = packageManager.getApplicationIcon(applicationInfo)
                val label = packageManager.getApplicationLabel(applicationInfo).toString()
                binding.imgIcon.setImageDrawable(icon)
                binding.tvName.text = label
            } catch (e: Exception) {
                Log.d("appdev", "showScreenWhenAddNewApp: ${e.message}")
            }
            // Both layouts get the theme even though only one of them is made visible below.
            binding.layoutPattern.applyLockTheme(theme)
            binding.layoutCode.applyLockTheme(theme)
            // loaded becomes true only once the Glide request for the pattern image starts without
            // throwing. If patternTheme is null or the call throws, the pattern image is hidden.
            var loaded = false
            patternTheme?.let {
                try {
                    Glide.with(this)
                        .load(it.imageUrl())
                        .into(binding.imgPattern)
                    binding.imgPattern.isVisible = true
                    loaded = true
                } catch (_: Exception) {
                }
            }
            if (!loaded) {
                binding.imgPattern.isVisible = false
            }
            // Exactly one input layout is left visible: the pattern layout when the preference
            // enables patterns, the code layout otherwise.
            if (!sharedPref.isPatternEnabled()) {
                binding.layoutInputCode.isVisible = true
                binding.layoutInputPattern.isGone = true
            } else {
                binding.layoutInputCode.isGone = true
                binding.layoutInputPattern.isVisible = true
            }
        }
    }

    /**
     * Compares the stored lock theme id with this theme's id. A match shows a disabled "applied"
     * button, and anything else an enabled "apply" button. This runs at setup and again after
     * applying, so the label follows the stored preference.
     */
    fun updateApplyButton(theme: LockTheme) {
        binding.btnApply.isVisible = true
        if (sharedPref.lockThemeId == theme.id) {
            binding.btnApply.isEnabled = false
            binding.btnApply.text = getString(R.string.applied)
        } else {
            binding.btnApply.isEnabled = true
            binding.btnApply.text = getString(R.string.apply)
        }
    }

    /**
     * Glide loads the drawable resource into the background view. An exception while building the
     * request is caught, so the rest of the preview still sets up.
     */
    fun loadBackgroundResource(drawableResId: Int) {
        try {
            Log.d("appdev_debug", "loadBackgroundWithUrl: ${drawableResId}")
            Glide.with(this) // 'this' là context của Activity
                .load(drawableResId)
                .into(binding.imgBackground) // ImageView hoặc View để hiển thị nền
        } catch (e: Exception) {
        }
    }

    /**
     * Does the same as loadBackgroundResource, but loads from a URL string.
     */
    fun loadBackgroundUrl(url: String) {
        try {
            Log.d("appdev_debug", "loadBackgroundWithUrl: ${url}")
            Glide.with(this) // 'this' là context của Activity
                .load(url)
                .into(binding.imgBackground) // ImageView hoặc View để hiển thị nền
        } catch (e: Exception) {
        }
    }


    override fun setupListeners() {

        binding.layoutPattern.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {
            }

            override fun onProgress(progressPattern: ArrayList<PatternLockView.Dot>) {
            }

            // Each finished pattern is cleared at once and never compared with anything, so the
            // user can only try out the style.
            override fun onComplete(pattern: ArrayList<PatternLockView.Dot>) {
                binding.layoutPattern.clearPattern()

            }

            override fun onCleared() {
            }
        })
        // Type 0 goes back and type 1 applies the previewed theme.
        binding.btnBack.setOnClickListener(PreviewThemeClickListener(this, 0))
        binding.btnApply.setOnClickListener(PreviewThemeClickListener(this, 1))
    }


}
