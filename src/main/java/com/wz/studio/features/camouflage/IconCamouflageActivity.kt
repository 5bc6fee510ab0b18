/*
 * Builds one radio button per icon choice of the view model and checks the saved one. Checking
 * another button only records its index in the view model; the apply button commits it and shows a
 * toast. The group's children are added in the order of the choices, so a button's child index is
 * its choice index.
 */
package com.wz.studio.features.camouflage

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToast
import com.wz.studio.databinding.ActivityIconCamouflageBinding
import com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Lists the launcher icons to choose from; the apply button makes the marked one the launcher entry. */
@AndroidEntryPoint
class IconCamouflageActivity : Hilt_IconCamouflageActivity<ActivityIconCamouflageBinding>() {
    private val viewModel: IconCamouflageViewModel by viewModels()

    override fun inflateBinding(): ViewBinding = ActivityIconCamouflageBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.choices.forEach { choice ->
            binding.rgIcons.addView(RadioButton(this).apply {
                // Each button needs its own id, because check() and the change listener both work
                // by view id.
                id = View.generateViewId()
                setText(choice.label)
                setCompoundDrawablesWithIntrinsicBounds(choice.icon, 0, 0, 0)
            })
        }
        // A null selection checks the first button; an index past the last child gives null, so
        // nothing is checked.
        binding.rgIcons.getChildAt(viewModel.selected.value ?: 0)?.let { binding.rgIcons.check(it.id) }
    }

    override fun setListeners() {
        binding.rgIcons.setOnCheckedChangeListener { group, checkedId ->
            viewModel.select(group.indexOfChild(group.findViewById(checkedId)))
        }
        binding.btnApply.setOnClickListener {
            viewModel.apply()
            showToast(R.string.icon_changed)
        }
    }
}
