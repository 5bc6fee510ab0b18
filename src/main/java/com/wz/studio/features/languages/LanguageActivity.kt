package com.wz.studio.features.languages

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.wz.studio.appconfig.base.BaseActivity
import com.wz.studio.databinding.ActivityLanguageBinding

/**
 * Base of the two language screens (onboarding and settings): the offered languages with the
 * current one marked; the done button stores and applies the marked one, then [onLanguageApplied].
 */
abstract class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    private val viewModel: LanguageViewModel by viewModels()

    override fun inflateBinding(): ViewBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.languages.forEach { language ->
            val button = RadioButton(this).apply {
                id = View.generateViewId()
                tag = language.code
                text = language.name
            }
            binding.rgLanguages.addView(button)
            if (language.code == viewModel.selected.value) binding.rgLanguages.check(button.id)
        }
    }

    override fun setListeners() {
        binding.rgLanguages.setOnCheckedChangeListener { group, checkedId ->
            viewModel.select(group.findViewById<View>(checkedId).tag as String)
        }
        binding.btnDone.setOnClickListener {
            viewModel.apply()
            onLanguageApplied()
        }
    }

    /** The onboarding screen goes on to the walkthrough; the settings screen goes back. */
    abstract fun onLanguageApplied()
}
