/*
 * Shows three horizontal lists of lock themes: built-in defaults taken straight from
 * ThemeProvider, and downloaded and uploaded themes that ThemeViewModel loads when events are
 * posted to it. onViewCreated builds the adapters and requests both loaded lists, and observeData
 * fills the adapters as the LiveData values arrive. Reloads come from the activity-scoped
 * refreshTrigger, from ThemeProvider change flags read in onResume, and from EventBus handlers.
 * The "all" buttons pass copies of the lists to the host activity when it implements the listener
 * interface.
 */
package com.wz.studio.features.themelock.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.FragmentCategoryDownloadedBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.selectphoto.SelectMediaActivity
import com.wz.studio.features.themelock.PreviewThemeActivity
import com.wz.studio.features.themelock.adapter.ThemeLockHorizontalAdapter
import com.wz.studio.features.themelock.event.GetThemeDownloadedEvent
import com.wz.studio.features.themelock.event.GetThemeUploadEvent
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.provider.ThemeProvider
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wz.studio.features.themelock.viewmodel.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CategoryDownloadedFragment :
    Hilt_CategoryDownloadedFragment<FragmentCategoryDownloadedBinding>() {
    override val shouldRetainBinding = true

    @Inject
    lateinit var sharedPref: SharedPref
    private var defaultAdapter: ThemeLockHorizontalAdapter? = null
    private val themeViewModel: ThemeViewModel by viewModels()

    private val lockThemeViewModel: LockThemeViewModel by activityViewModels()
    private var downloadedAdapter: ThemeLockHorizontalAdapter? = null
    private var uploadedAdapter: ThemeLockHorizontalAdapter? = null
    var listener: CategoryDownloadedFragmentListener? = null

    override fun inflateBinding(): FragmentCategoryDownloadedBinding {
        return FragmentCategoryDownloadedBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists are requested below, so the change flags are cleared first; otherwise the
        // onResume that follows view creation would post the same loads a second time.
        ThemeProvider.isUploadedChanged = false
        ThemeProvider.isDownloadedChanged = false
        defaultAdapter = ThemeLockHorizontalAdapter(sharedPref)
        binding.rcvDefault.adapter = defaultAdapter
        // The default list is set only here and is never reloaded; later updates only redraw it
        // with notifyDataSetChanged.
        defaultAdapter?.setItems(null, ThemeProvider.defaultThemes)
        defaultAdapter?.onItemClick = { theme: LockTheme ->
            startActivity(PreviewThemeActivity.createIntent(requireContext(), theme, null))
        }

        downloadedAdapter = ThemeLockHorizontalAdapter(sharedPref)
        binding.rcvDownloaded.adapter = downloadedAdapter
        downloadedAdapter?.onItemClick = { theme: LockTheme ->
            startActivity(PreviewThemeActivity.createIntent(requireContext(), theme, null))
        }

        uploadedAdapter = ThemeLockHorizontalAdapter(sharedPref)
        binding.rcvUploaded.adapter = uploadedAdapter
        // Only the uploaded list wires onAddClick, which opens the media picker.
        uploadedAdapter?.onAddClick = {
            launchActivity(Intent(requireContext(), SelectMediaActivity::class.java))
        }
        uploadedAdapter?.onItemClick = { theme: LockTheme ->
            launchActivity(
                PreviewThemeActivity.createIntent(
                    requireContext(), theme, null
                )
            )
        }
        // These requests only trigger loading; the results reach the adapters through the
        // observers registered in observeData.
        themeViewModel.postEvent(GetThemeDownloadedEvent())
        themeViewModel.postEvent(GetThemeUploadEvent())
    }

    override fun setClickListeners() {
        // Each button sends a new ArrayList with nulls removed. If a list has not loaded yet,
        // orEmpty sends an empty list. If no listener is attached, the click does nothing.
        binding.btnAllDefault.setOnClickListener { listener?.onShowAllDefaultThemes(ArrayList(ThemeProvider.defaultThemes)) }
        binding.btnAllDownloaded.setOnClickListener { listener?.onShowAllDownloadedThemes(ArrayList(themeViewModel.downloadedThemes.value.orEmpty().filterNotNull())) }
        binding.btnAllUploaded.setOnClickListener { listener?.onShowAllUploadedThemes(ArrayList(themeViewModel.uploadedThemes.value.orEmpty().filterNotNull())) }
    }

    override fun observeData() {
        themeViewModel.downloadedThemes.observe(this) { downloadedThemes: ArrayList<LockTheme?>? ->
            binding.btnAllDownloaded.visibility =
                if (downloadedThemes != null && !downloadedThemes.isEmpty()) View.VISIBLE else View.GONE
            downloadedAdapter?.setItems(null, downloadedThemes!!)
        }

        themeViewModel.uploadedThemes.observe(this) { uploadedThemes: ArrayList<LockTheme?> ->
            binding.btnAllUploaded.visibility =
                if (uploadedThemes.size > 1) View.VISIBLE else View.GONE
            uploadedAdapter?.setItems(null, uploadedThemes)
        }

        lockThemeViewModel.refreshTrigger.observe(this) { isRefresh ->
            if (isRefresh == true) {
                defaultAdapter?.notifyDataSetChanged()
                themeViewModel.postEvent(GetThemeDownloadedEvent())
                themeViewModel.postEvent(GetThemeUploadEvent())
                // LiveData re-delivers its last value to new observers, so resetting the trigger
                // to null stops a later re-observe from reloading the lists again.
                lockThemeViewModel.refreshTrigger.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is read and then cleared, so one change causes exactly one reload on the next
        // resume.
        val isUpload = ThemeProvider.isUploadedChanged
        ThemeProvider.isUploadedChanged = false
        if (isUpload) {
            themeViewModel.postEvent(GetThemeUploadEvent())
        }
        val isDownloaded = ThemeProvider.isDownloadedChanged
        ThemeProvider.isDownloadedChanged = false
        if (isDownloaded) {
            themeViewModel.postEvent(GetThemeDownloadedEvent())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, the failed cast is ignored and listener
        // stays null, so the "all" buttons do nothing.
        try {
            listener = context as CategoryDownloadedFragmentListener
        } catch (_: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWhenDownloadDoneEvent(busEvent: BusEvent.ThemeDownloadDone) {
        // A finished download changes only the downloaded list, so only that list is requested
        // again.
        themeViewModel.postEvent(GetThemeDownloadedEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun updateWhenThemeAppliedEvent(busEvent: BusEvent.ThemeApplied) {
        // Applying a theme reloads no data; all three lists are only redrawn from the items they
        // already hold.
        defaultAdapter?.notifyDataSetChanged()
        downloadedAdapter?.notifyDataSetChanged()
        uploadedAdapter?.notifyDataSetChanged()
    }

    /**
     * The host activity implements this interface to receive the full lists opened by the "all"
     * buttons.
     */
    interface CategoryDownloadedFragmentListener {
        fun onShowAllDefaultThemes(themeList: ArrayList<LockTheme>)

        fun onShowAllDownloadedThemes(themeList: ArrayList<LockTheme>)

        fun onShowAllUploadedThemes(themeList: ArrayList<LockTheme>)
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
