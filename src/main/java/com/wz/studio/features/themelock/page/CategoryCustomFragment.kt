package com.wz.studio.features.themelock.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.wz.studio.databinding.FragmentCategoryBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.selectphoto.SelectMediaActivity
import com.wz.studio.features.themelock.PreviewThemeActivity
import com.wz.studio.features.themelock.adapter.ThemeLockHorizontalAdapter
import com.wz.studio.features.themelock.event.CreateThemeEvent
import com.wz.studio.features.themelock.event.GetThemeUploadEvent
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wz.studio.features.themelock.viewmodel.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The custom themes after an add tile that opens the photo picker. A tap selects the theme and
 * creates it (CreateThemeEvent), as the screen's preview button does; the created theme opens
 * in the preview.
 */
@AndroidEntryPoint
class CategoryCustomFragment : Hilt_CategoryCustomFragment<FragmentCategoryBinding>() {
    @Inject
    lateinit var sharedPref: SharedPref
    private val themeViewModel: ThemeViewModel by viewModels()
    private val lockThemeViewModel: LockThemeViewModel by activityViewModels()
    private var adapter: ThemeLockHorizontalAdapter? = null

    override fun inflateBinding() = FragmentCategoryBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = ThemeLockHorizontalAdapter(sharedPref).apply {
            onAddClick = { launchActivity(Intent(requireContext(), SelectMediaActivity::class.java)) }
            onItemClick = {
                lockThemeViewModel.selectedLockTheme = it
                lockThemeViewModel.onEvent(CreateThemeEvent())
            }
        }
        binding.rcvTheme.adapter = adapter
    }

    override fun initObserver() {
        themeViewModel.uploadedThemes.observe(viewLifecycleOwner) { adapter?.setItems(null, it) }
        lockThemeViewModel.themeCreated.observe(viewLifecycleOwner) { theme ->
            theme ?: return@observe
            // Taken at once, so the preview opens once per creation.
            lockThemeViewModel.themeCreated.value = null
            startActivity(PreviewThemeActivity.createIntent(requireContext(), theme, lockThemeViewModel.selectedPatternTheme))
        }
    }

    /** Reloads on each resume: a theme made in the photo picker or deleted elsewhere shows at once. */
    override fun refreshAdapter() = themeViewModel.postEvent(GetThemeUploadEvent())
}
