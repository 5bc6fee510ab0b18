/*
 * Runs the hidden-media vault screen: a three-page pager for photos, videos and albums, shown only
 * once all-files access (API 30+) or the write-storage permission is granted, otherwise a
 * permission layout. Clicks become events passed to VaultViewModel.onEvent. The activity observes
 * the view model's LiveData to show or dismiss progress dialogs, show result toasts and switch the
 * toolbar between normal and select mode. Trash, preview, album detail and delete screens are
 * pushed onto frgContainer with the back stack. setupContent runs at start, after the permission
 * result and, when flagged, in onResume; onResume also requeries when the shared
 * VaultUpdateState.hasChanges flag is true.
 */
package com.wz.studio.features.hidephotoandvideo

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.codehelper.showToast
import com.wz.studio.databinding.ActivityVaultBinding
import com.wz.studio.databinding.LayoutAdBannerBinding
import com.wz.studio.features.dialog.DeleteFromTrashDialog
import com.wz.studio.features.dialog.MoveToTrashDialog
import com.wz.studio.features.dialog.RestoreDialog
import com.wz.studio.features.dialog.SortDataDialog
import com.wz.studio.features.dialog.UnHideFileDialog
import com.wz.studio.features.hidephotoandvideo.event.ChangeSelectModeEvent
import com.wz.studio.features.hidephotoandvideo.event.CreateVaultAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.ImportMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashEvent
import com.wz.studio.features.hidephotoandvideo.event.QueryVaultEvent
import com.wz.studio.features.hidephotoandvideo.event.RecoveryData
import com.wz.studio.features.hidephotoandvideo.event.UnHideMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.VaultSelectAllEvent
import com.wz.studio.features.hidephotoandvideo.fragment.DeleteVaultFragment
import com.wz.studio.features.hidephotoandvideo.fragment.DetailAlbumFragment
import com.wz.studio.features.hidephotoandvideo.fragment.PreviewVaultMediaFragment
import com.wz.studio.features.hidephotoandvideo.fragment.TrashFragment
import com.wz.studio.features.hidephotoandvideo.listener.VaultPageListener
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import com.wz.studio.features.hidephotoandvideo.page.VaultAlbumFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultPictureFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultVideoFragment
import com.wz.studio.features.selectmedia.SelectMediaForVaultActivity
import com.wz.studio.features.setting.model.PopupOption
import com.wz.studio.utils.PermissionManager
import com.wzlibs.core.commons.Navigation
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VaultActivity : Hilt_VaultActivity<ActivityVaultBinding>(), VaultPageListener,
    TrashFragment.TrashFragmentListener {

    /**
     * Public because VaultMoreOptionAction sends events through it.
     */
    val viewModel: VaultViewModel by viewModels()

    private val nativeAdViewModel: NativeAdViewModel by viewModels()

    @Inject
    lateinit var permissionManager: PermissionManager
    private var pageAdapter: VaultPageAdapter? = null
    /**
     * Set only when the all-files settings screen is opened, since that screen returns no result
     * here; onResume consumes it once to recheck the permission.
     */
    private var needsPermissionRefresh = false

    val vaultName = "vault"

    /**
     * The callback runs setupContent whatever the answer; setupContent checks the permission
     * again, so a denial leaves the permission layout showing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        setupContent()
    }

    /** The picker's choice comes back as the import to run. */
    private val importLauncher = registerForActivityResult(SelectMediaForVaultActivity.Import(this)) { it?.let(viewModel::onEvent) }

    override fun inflateBinding(): ActivityVaultBinding =
        ActivityVaultBinding.inflate(layoutInflater)

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        setStatusBarColor(R.color.bgSecondary, false)


        // The query below is sent whether or not the permission check in setupContent passed.
        setupContent()
        viewModel.onEvent(QueryVaultEvent())
    }

    private fun setupContent() {
        // API 30 and above use all-files access; older versions use the WRITE_EXTERNAL_STORAGE
        // runtime permission.
        val isPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            permissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (isPermissionGranted) {
            binding.layoutPermission.isVisible = false
            binding.layoutContent.isVisible = true

            // Titles are indexed by page position and must follow the order in
            // VaultPageAdapter.createFragment: 0 photos, 1 videos, 2 albums.
            val tabTitles = arrayListOf(
                R.string.photo,
                R.string.video,
                R.string.album
            )

            // A new adapter is built each time setupContent finds the permission granted.
            pageAdapter = VaultPageAdapter(this)
            binding.vpgPage.adapter = pageAdapter

            binding.vpgPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Moving to the album page (index 2) turns select mode off; the photo and
                    // video pages keep it.
                    if (position == 2) {
                        viewModel.isSelectMode.value = false
                    }
                }
            })

            TabLayoutMediator(
                binding.tabLayout,
                binding.vpgPage
            ) { tab, position ->
                tab.text = getString(tabTitles[position])
            }.attach()
            binding.layoutTools.isVisible = true

            // While the tutorial shows, the content is made invisible rather than gone, so it
            // keeps its layout space; btnGotIt later clears this preference so the tutorial
            // appears only until dismissed.
            if (appPreferences.isShowVaultTutorial()) {
                binding.layoutTutorial.isVisible = true
                binding.cvButton.isVisible = true
                binding.layoutContent.isInvisible = true
            } else {
                showMainContent()
            }
            viewModel.onEvent(RecoveryData())
        } else {
            binding.layoutPermission.isVisible = true
            binding.layoutContent.isVisible = false
        }
    }

    private fun showMainContent() {
        binding.layoutTutorial.gone()
        binding.cvButton.visible()
        binding.layoutContent.visible()
    }

    private fun setSelectModeUi(isSelectMode: Boolean) {
        // Toolbar views shared by both modes are hidden first, then only the ones for the current
        // mode are shown again; cvButton stays hidden in select mode.
        binding.tvLabel.gone()
        binding.btnBack.gone()
        binding.btnTrash.gone()
        binding.cvButton.gone()
        if (isSelectMode) {
            binding.tvSelected.visible()
            binding.btnCloseMode.visible()
            binding.btnCheck.visible()
            binding.tvSelectedAlbum.gone()
            binding.btnCloseModeAlbum.gone()
            binding.btnCheckAlbum.gone()
            val selectedCount = viewModel.selectedMedia.size
            // The total counts pictures plus videos, whichever page is open. Example: 3 selected
            // of 5 pictures and 4 videos gives 3 and 9 in the label, shows layoutHide and leaves
            // btnCheck unselected; 9 of 9 selects it.
            val totalCount = (viewModel.pictures.value?.size ?: 0) + (viewModel.videos.value?.size ?: 0)
            binding.tvSelected.text = getString(
                R.string.selected_value,
                selectedCount.toString(),
                totalCount.toString()
            )
            if (selectedCount > 0) {
                binding.layoutHide.visible()
            } else {
                binding.layoutHide.gone()
            }
            // The selectedCount > 0 guard keeps btnCheck unselected when both lists are empty (0
            // == 0).
            binding.btnCheck.isSelected = selectedCount == totalCount && selectedCount > 0
        } else {
            binding.tvSelected.gone()
            binding.btnCloseMode.gone()
            binding.btnCheck.gone()
            binding.layoutHide.gone()
            binding.tvLabel.visible()
            binding.btnBack.visible()
            binding.btnTrash.visible()
            binding.cvButton.visible()
        }
        // Sorting and the "more" menu are only usable outside select mode
        val isEnabled = !isSelectMode
        binding.btnSort.isEnabled = isEnabled
        binding.imgSort.isEnabled = isEnabled
        binding.btnMore.isEnabled = isEnabled
        binding.imgMore.isEnabled = isEnabled
    }

    private fun showMoreOptionPopup(anchor: View) {
        // Ids 8, 7 and 6 are the keys VaultMoreOptionAction switches on. Change both places
        // together.
        val popupOptions = listOf(
            PopupOption(8, R.string.feedback),
            PopupOption(7, R.string.uninstall_protection, R.drawable.bg_top_item_popup_menu),
            PopupOption(6, R.string.select_photo, R.drawable.bg_bot_item_popup_menu),
        )

        // A new popup is made per click; the action gets the window so it can dismiss it after a
        // choice.
        val popupWindow = PopupWindow(this)
        showPopupAdapter(popupWindow, popupOptions, VaultMoreOptionAction(this, popupWindow))
        popupWindow.showAsDropDown(anchor)
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnPermission.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Opens this package's all-files access settings page; needsPermissionRefresh
                // makes onResume recheck when the user returns.
                openActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        "package:${packageName}".toUri()
                    ), false
                )
                needsPermissionRefresh = true
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        binding.btnAddMedia.setOnClickListener {
            // The current page index is passed as the import's page type.
            viewModel.onEvent(ImportMediaEvent(binding.vpgPage.currentItem))
        }

        binding.btnAddAlbum.setOnClickListener {
            showDialogCreateAlbum(true) {
                // The dialog's result is wrapped in the create-album event.
                viewModel.onEvent(CreateVaultAlbumEvent(it))
            }
        }

        binding.btnGotIt.setOnClickListener {
            showMainContent()
            // Stored so setupContent skips the tutorial on later visits.
            appPreferences.setShowVaultTutorial(false)
        }

        binding.btnTrash.setOnClickListener {
            val builder = Navigation.Builder(supportFragmentManager, TrashFragment(), binding.frgContainer.id)
            builder.addToBackStack = true
            builder.backStackName = null
            navigate(builder.build())
        }

        binding.btnSort.setOnClickListener {
            // The sort dialog receives the current page index.
            SortDataDialog.newInstance(binding.vpgPage.currentItem).show(supportFragmentManager, null)
        }

        binding.btnMore.setOnClickListener {
            showMoreOptionPopup(it)
        }

        binding.btnCloseMode.setOnClickListener {
            // The same event the more popup's select option sends; here it comes from the close
            // button.
            viewModel.onEvent(ChangeSelectModeEvent(binding.vpgPage.currentItem))
        }

        binding.btnCheck.setOnClickListener {
            // btnCheck.isSelected means everything is already selected (see setSelectModeUi), so
            // the click asks for the opposite: select all when not all are selected, clear all
            // when they are.
            viewModel.onEvent(VaultSelectAllEvent(binding.vpgPage.currentItem, !it.isSelected))
        }

        binding.btnCheckAlbum.setOnClickListener {
        }

        binding.btnUnHide.setOnClickListener {
            viewModel.onEvent(UnHideMediaEvent())
        }

        binding.btnDelete.setOnClickListener {
            viewModel.onEvent(MoveToTrashEvent())
        }
    }

    override fun initObserver() {
        // Protocol: null is ignored, -1 means the un-hide is running and shows the progress
        // dialog, any other value means it finished. The finished branch finds the dialog by the
        // same tag used to show it, so the two tags must stay equal.
        viewModel.unHideState.observe(this) {
            if (it == null) return@observe
            if (it == -1) {
                try {
                    UnHideFileDialog().show(supportFragmentManager, "dialog_un_hide_tag")
                } catch (_: Exception) {
                }
            } else {
                try {
                    val dialog =
                        supportFragmentManager.findFragmentByTag("dialog_un_hide_tag")
                    if (dialog is UnHideFileDialog) {
                        dialog.dismiss()
                    }
                    binding.cvButton.visible()
                    showToast(R.string.un_hide_success)
                } catch (_: Exception) {
                    showToast(R.string.error_common)
                }
            }
        }

        // Same protocol as unHideState: -1 shows the progress dialog, any other non-null value
        // dismisses it by tag and shows the success toast.
        viewModel.moveToTrashState.observe(this) {
            if (it == null) return@observe
            if (it == -1) {
                try {
                    MoveToTrashDialog().show(supportFragmentManager, "dialog_move_to_trash_tag")
                } catch (_: Exception) {
                }
            } else {
                try {
                    val dialog =
                        supportFragmentManager.findFragmentByTag("dialog_move_to_trash_tag")
                    if (dialog is MoveToTrashDialog) {
                        dialog.dismiss()
                    }
                    binding.cvButton.visible()
                    showToast(R.string.move_to_trash_success)
                } catch (_: Exception) {
                    showToast(R.string.error_common)
                }
            }
        }

        // true shows the progress dialog and false dismisses it. Resetting to null afterwards
        // stops the finished branch from running again, since LiveData hands its latest value to
        // each new observer, for example after recreation.
        viewModel.restoreState.observe(this) {
            if (it == null) return@observe
            if (it == true) {
                try {
                    RestoreDialog().show(supportFragmentManager, "dialog_restore_tag")
                } catch (_: Exception) {
                }
            } else {
                try {
                    val dialog =
                        supportFragmentManager.findFragmentByTag("dialog_restore_tag")
                    if (dialog is RestoreDialog) {
                        dialog.dismiss()
                    }
                    showToast(R.string.recovering_data_success)
                    viewModel.restoreState.value = null
                } catch (_: Exception) {
                    showToast(R.string.error_common)
                }
            }
        }

        // Same true/false protocol and null reset as restoreState, for deleting from the trash.
        viewModel.deleteState.observe(this) {
            if (it == null) return@observe
            if (it == true) {
                try {
                    DeleteFromTrashDialog().show(supportFragmentManager, "dialog_delete_tag")
                } catch (_: Exception) {
                }
            } else {
                try {
                    val dialog =
                        supportFragmentManager.findFragmentByTag("dialog_delete_tag")
                    if (dialog is DeleteFromTrashDialog) {
                        dialog.dismiss()
                    }
                    showToast(R.string.delete_file_success)
                    viewModel.deleteState.value = null
                } catch (_: Exception) {
                    showToast(R.string.error_common)
                }
            }
        }

        viewModel.isSelectMode.observe(this) {
            // A null value counts as normal mode.
            setSelectModeUi(it == true)
        }

        viewModel.selectModeReset.observe(this) {
            // Any emission forces the normal toolbar, whatever isSelectMode holds.
            setSelectModeUi(false)
        }

        viewModel.selectedMediaChanged.observe(this) {
            // Reruns the toolbar update so the selected count, layoutHide and btnCheck follow each
            // selection change.
            setSelectModeUi(viewModel.isSelectMode.value == true)
        }

    }

    override fun onResume() {
        super.onResume()
        if (needsPermissionRefresh) {
            // Cleared before setupContent, so the recheck happens once per trip to the settings
            // screen.
            needsPermissionRefresh = false
            setupContent()
        }
        val needRefresh = VaultUpdateState.hasChanges
        // Read, then cleared before querying, so each flagged change causes one query on the next
        // resume.
        VaultUpdateState.hasChanges = false
        if (needRefresh) {
            viewModel.onEvent(QueryVaultEvent())
        }
    }

    /** Null media: the page asks to import into it (into the album [extra] when one is given). */
    override fun onGridMediaAction(pageType: Int, media: VaultMapMedia?, extra: Any?) = if (media != null) {
        // With media present the base handling runs. Example: extra is a VaultAlbum with albumId
        // 5, so the import targets album 5; a null or non-album extra gives albumId 0.
        super.onGridMediaAction(pageType, media, extra)
    } else importLauncher.launch(ImportMediaEvent(pageType, albumId = (extra as? VaultAlbum)?.albumId ?: 0))

    override fun onMediaClicked(item: VaultMapMedia, position: Int) {
        // Opens the preview on the back stack, so back returns to the vault.
        val fragment = PreviewVaultMediaFragment.newInstance(item, false, true, position)
        val builder = Navigation.Builder(supportFragmentManager, fragment, binding.frgContainer.id)
        builder.addToBackStack = true
        builder.backStackName = null
        navigate(builder.build())
    }

    override fun onPreviewVaultMedia(item: VaultMapMedia, isOnlyPreview: Boolean) {
        // Each push below uses addToBackStack with no name, so back pops one screen at a time.
        Log.d("vault_debug", "onPreviewVaultMedia")
        val fragment = PreviewVaultMediaFragment.newInstance(item, isOnlyPreview, false, 0)
        val builder = Navigation.Builder(supportFragmentManager, fragment, binding.frgContainer.id)
        builder.addToBackStack = true
        builder.backStackName = null
        navigate(builder.build())
    }

    override fun onAlbumClicked(item: VaultAlbum) {
        val fragment = DetailAlbumFragment().apply {
            // The album travels under the "arg_vault_album" key, which DetailAlbumFragment must
            // read.
            arguments = bundleOf(
                "arg_vault_album" to item
            )
        }
        val builder = Navigation.Builder(supportFragmentManager, fragment, binding.frgContainer.id)
        builder.addToBackStack = true
        builder.backStackName = null
        navigate(builder.build())
    }

    override fun onDeleteMedia(position: Int, media: VaultMapMedia?, album: VaultAlbum?) {
        val fragment = DeleteVaultFragment().apply {
            // media and album may each be null; all three values are bundled under their own keys.
            arguments = bundleOf(
                "arg_position" to position,
                "arg_media" to media,
                "arg_album" to album
            )
        }
        val builder = Navigation.Builder(supportFragmentManager, fragment, binding.frgContainer.id)
        builder.addToBackStack = true
        builder.backStackName = null
        navigate(builder.build())
    }

    override fun getAdBannerBinding(): LayoutAdBannerBinding = binding.layoutBanner

    /**
     * Always returns the "vault" constant.
     */
    override val pageName: String get() = vaultName

    /**
     * Fixed at three pages; any position other than 0 or 1 gives the album page, so the page order
     * here must match tabTitles and the index-2 check in setupContent.
     */
    inner class VaultPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> VaultPictureFragment()
                1 -> VaultVideoFragment()
                else -> VaultAlbumFragment()
            }
        }

    }
}
