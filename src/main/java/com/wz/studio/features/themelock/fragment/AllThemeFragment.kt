package com.wz.studio.features.themelock.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ads.admob.native_ads.adapter.NativeAdPlaceholder
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.appconfig.AdsConfig
import com.wz.studio.appconfig.ads.AdsProvider
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.codehelper.createGridLayoutManager
import com.wz.studio.databinding.FragmentAllThemeBinding
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.dialog.DeleteThemeDialog
import com.wz.studio.features.themelock.PreviewThemeActivity
import com.wz.studio.features.themelock.adapter.ThemeLockVerticalAdapter
import com.wz.studio.features.themelock.event.DeleteListTheme
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AllThemeFragment : Hilt_AllThemeFragment<FragmentAllThemeBinding>(),
    DeleteThemeDialog.DeleteThemeDialogListener {

    /**
     * Activity-scoped, so the themes observed here and the delete event posted in
     * deleteSelectedThemes go to the instance the host activity holds.
     */
    private val lockThemeViewModel by activityViewModels<LockThemeViewModel>()
    private val nativeAdViewModel by viewModels<NativeAdViewModel>()

    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var adsSharedPref: AdsSharedPref

    /**
     * Null until initView builds it, so every click handler below returns early when it is
     * missing.
     */
    private var adapter: ThemeLockVerticalAdapter? = null
    /**
     * Read from the "arg_label" argument and passed to the delete dialog together with the
     * selection count.
     */
    private var label: String = ""
    /**
     * From the "arg_is_can_delete" argument, defaulting to false. It decides whether the delete
     * button is shown and is passed to the adapter.
     */
    private var canDelete = false
    override val placementName: String = "theme_all"

    override fun inflateBinding(): FragmentAllThemeBinding {
        return FragmentAllThemeBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        nativeAdViewModel.loadAds()
        label = arguments?.getString("arg_label", "") ?: ""
        canDelete = arguments?.getBoolean("arg_is_can_delete") ?: false
        binding.btnDelete.isVisible = canDelete
        binding.tvLabel.text = label
        adapter = ThemeLockVerticalAdapter(canDelete, sharedPref).apply {
            onItemClick = {
                startActivity(
                    PreviewThemeActivity.createIntent(
                        requireContext(),
                        it,
                        null
                    )
                )
            }
            onSelectionChanged = {
                updateButtons()
            }
        }
        binding.rcvTheme.adapter = adapter
    }

    override fun setClickListeners() {
        binding.run {
            btnBack.setOnClickListener {
                dismiss()
            }
            btnDelete.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                // Toggles select mode, then resubmits the adapter's own items so every row is
                // bound again in the new mode.
                adapter!!.isSelectMode = !adapter!!.isSelectMode
                adapter!!.submitData(null, adapter!!.items)
                updateButtons()
            }
            btnCancel.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                adapter!!.isSelectMode = false
                adapter!!.notifyDataSetChanged()
                updateButtons()
            }
            btnDeleteTheme.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                val size = adapter!!.selectedThemes.size
                // With nothing selected the confirmation dialog is never shown.
                if (size == 0) return@setOnClickListener
                // The dialog is attached to childFragmentManager, and this fragment implements its
                // listener, so confirming leads to deleteSelectedThemes.
                val dialog = DeleteThemeDialog.newInstance(
                    size,
                    label
                )
                dialog.show(childFragmentManager, null)
            }
            btnCheck.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                val size = adapter!!.selectedThemes.size
                // Acts as a select-all toggle. With 5 of 5 themes selected it clears the
                // selection; with 3 of 5 it selects all.
                val all = size == adapter!!.themeCount()
                if (all) {
                    adapter!!.unselectAll()
                } else {
                    adapter!!.selectAll()
                }
                adapter!!.notifyDataSetChanged()
                updateButtons()
            }
        }
    }

    override fun initObserver() {
        lockThemeViewModel.themes.observe(this) {
            // The observed list is widened to List<Any> so native-ad placeholders can be mixed in
            // with the themes.
            var items: List<Any> = it
            val adsNativeConfig = AdsConfig.getNativeConfig(placementName)
            val adInterval = 9
            // Placement "theme_all" supplies the ad config, and 9 is passed as the interval
            // between inserted ads.
            items = AdsProvider.insertNativeAds(items, adsNativeConfig, adInterval)
            val hasAd = items.any { item -> item is NativeAdPlaceholder }
            // The 3-column grid layout manager is built from the mixed list only when a
            // placeholder was actually inserted. Otherwise the RecyclerView keeps its existing
            // layout manager.
            if (hasAd) {
                binding.rcvTheme.layoutManager = requireContext().createGridLayoutManager(items, 3)
            }
            adapter?.submitData(null, items)
        }
    }

    override fun refreshAdapter() {
        adapter?.refresh()
    }

    private fun updateButtons() {
        // The check-all button only appears while the adapter is in select mode.
        if (adapter?.isSelectMode == true) {
            binding.btnCheck.visible()
        } else {
            binding.btnCheck.gone()
        }
        // Falls back to 0 when there is no adapter, which hides the delete bar.
        val size = adapter?.selectedThemes?.size ?: 0

        val hasSelection = size > 0
        // Puts the count into the delete_value string. Two selected themes format it with "2".
        binding.btnDeleteTheme.text = getString(R.string.delete_value, size.toString())
        binding.layoutDelete.isVisible = hasSelection
        binding.btnDelete.isActivated = adapter?.isSelectMode == true
        // Shows the check-all button as selected only when every theme is selected; with no
        // adapter it is false.
        binding.btnCheck.isSelected = adapter?.let { it.selectedThemes.size == it.themeCount() } == true
    }

    /**
     * EventBus handler run on the main thread. Each ThemeApplied event rebinds every visible row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun updateWhenThemeAppliedEvent(busEvent: BusEvent.ThemeApplied) {
        adapter?.notifyDataSetChanged()
    }

    override fun deleteSelectedThemes() {
        // Collects the ids of the selected themes. If the adapter is null or reading them throws,
        // an empty list is used instead.
        val selectedList = try {
            if (adapter != null) {
                adapter!!.selectedThemes.map { item -> item.id }
            } else {
                arrayListOf()
            }
        } catch (e: Exception) {
            arrayListOf<Long>()
        }
        // The event is posted even when the list is empty, and the fragment is dismissed
        // afterwards in both cases.
        lockThemeViewModel.onEvent(DeleteListTheme(selectedList))
        dismiss()
    }

    companion object
}
