/*
 * Shows one built-in category's themes in a horizontal row and opens the next screen for a tapped
 * theme. initView reads the category from the arguments and fills the adapter once from
 * ThemeProvider.themes. The EventBus handler rebinds every row after a theme is applied, so the
 * check follows SharedPref.lockThemeId.
 */
package com.wz.studio.features.themelock.page

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.FragmentCategoryBinding
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.themelock.DownloadActivity
import com.wz.studio.features.themelock.PreviewThemeActivity
import com.wz.studio.features.themelock.adapter.ThemeLockHorizontalAdapter
import com.wz.studio.features.themelock.model.ThemeCategory
import com.wz.studio.features.themelock.provider.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The themes of a built-in category ("arg_category"): a colour opens the preview, an online theme its download page. */
@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment<FragmentCategoryBinding>() {
    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var adsSharedPref: AdsSharedPref
    private var adapter: ThemeLockHorizontalAdapter? = null

    override fun inflateBinding() = FragmentCategoryBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val category = BundleCompat.getParcelable(requireArguments(), "arg_category", ThemeCategory::class.java)
        adapter = ThemeLockHorizontalAdapter(sharedPref).apply {
            // A missing argument gives id 0, which matches no categoryId in ThemeProvider's lists,
            // so the row stays empty.
            setItems(null, ThemeProvider.themes(category?.id ?: 0))
            // Type 0 themes have an empty path and must be stored first; the others carry a
            // drawable the preview can show directly.
            onItemClick = { theme ->
                startActivity(
                    if (theme.type == 0) DownloadActivity.createIntent(requireContext(), theme)
                    else PreviewThemeActivity.createIntent(requireContext(), theme, null)
                )
            }
        }
        binding.rcvTheme.adapter = adapter
    }

    /** Rebinds the rows so the newly applied theme is marked. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWhenThemeAppliedEvent(busEvent: BusEvent.ThemeApplied) {
        adapter?.notifyDataSetChanged()
    }
}
