/*
 * Runs the intruder-photo screen: it shows captured photos in a three-column grid with native ads
 * mixed in, lets the user select and delete them, and edits the intruder settings (an on/off flag
 * and a count that these buttons keep at 1 or more). initViews builds the adapter and wires its
 * callbacks, then checks camera permission and asks the view model for all photos.
 * observeViewModel redraws the grid and selection bar on every new photo list, including the one
 * after a delete. Turning the feature on goes through requestCameraPermission, and the
 * settings-page path sets a flag so that onResume asks again when the user comes back.
 */
package com.wz.studio.features.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.appconfig.ads.AdsProvider
import com.wz.studio.codehelper.createGridLayoutManager
import com.wz.studio.codehelper.openAppSettings
import com.wz.studio.databinding.ActivityIntruderCaptureBinding
import com.wz.studio.features.camera.adapter.ImageCaptureAdapter
import com.wz.studio.features.camera.dialog.DetailImageCaptureDialog
import com.wz.studio.features.camera.dialog.PermissionCameraDialog
import com.wz.studio.features.camera.event.DeleteImageCaptureEvent
import com.wz.studio.features.camera.event.GetAllImageCaptureEvent
import com.wz.studio.features.camera.viewmodel.ImageCaptureViewModel
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.utils.PermissionManager
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.invisible
import com.wzlibs.core.commons.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntruderCaptureActivity :
    Hilt_IntruderCaptureActivity<ActivityIntruderCaptureBinding>(),
    PermissionCameraDialog.PermissionCameraDialogListener {
    override val screenName: String
        get() = "intruder"
    private val imageCaptureViewModel : ImageCaptureViewModel by viewModels()
    private val nativeAdViewModel: NativeAdViewModel by viewModels()
    @Inject
    lateinit var permissionManager: PermissionManager
    /**
     * Registered as a field initializer so it exists before the activity starts. Either result
     * ends in updateSettingsUi, so the switch shows the stored flag and not the tap: after a
     * denial it stays unchecked.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) {
                // Camera permission granted.
                intruderSettings().isIntruderEnabled = true
                updateSettingsUi()
            } else {
                // Camera permission denied
                updateSettingsUi()
            }
        }
    var imageCaptureAdapter:ImageCaptureAdapter? = null
    /**
     * Set only by onOpenSettingsRequested and cleared by the first onResume that sees it.
     */
    private var shouldRequestPermissionOnResume = false

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, IntruderCaptureActivity::class.java)
        }

        /**
         * In selection mode it shows the "selected of total" counter from the adapter and enables
         * delete only when something is selected. For example, 3 of 9 gives "select all" and an
         * enabled delete button, while 0 of 0 counts as equal and so shows "unselect all" with
         * delete disabled.
         */
        fun IntruderCaptureActivity.updateSelectionBar(isSelectionMode: Boolean){
            if (isSelectionMode) {
                binding.btnDelete.visible()
                binding.layoutDelete.visible()
                binding.layoutLabel.gone()
                val (selectedCount, total) = imageCaptureAdapter?.let {
                    it.selectedItems.size to it.itemCount
                } ?: (0 to 0)

                binding.tvSelectedCount.text = getString(R.string.selected_value, selectedCount.toString(), total.toString())

                if (selectedCount == total) {
                    binding.btnSelectAll.text = getString(R.string.unselect_all)
                } else {
                    binding.btnSelectAll.text = getString(R.string.select_all)
                }
                binding.btnDelete.isEnabled = selectedCount > 0
            } else {
                binding.btnDelete.invisible()
                binding.layoutDelete.gone()
                binding.layoutLabel.visible()
            }

        }
    }

    /**
     * The dialog closed without a grant, so the switch is redrawn from the stored flag.
     */
    override fun onPermissionDialogDismissed() {
        updateSettingsUi()
    }

    /**
     * After this the user is on the system settings page; the next onResume requests permission
     * with turnOn = true, so a grant made there turns the feature on.
     */
    override fun onOpenSettingsRequested() {
        shouldRequestPermissionOnResume = true
        LockProvider.skipLock = true
        openAppSettings()

    }

    override fun inflateBinding(): ActivityIntruderCaptureBinding {
        return ActivityIntruderCaptureBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        nativeAdViewModel.loadAd()
        imageCaptureAdapter = ImageCaptureAdapter().apply {
            // Each adapter starts with its own empty selection list, which the long-click and
            // delete handlers read and change.
            selectedItems = ArrayList()
            onItemClick = { image ->
                DetailImageCaptureDialog().apply {
                    arguments = bundleOf("arg_image_capture" to image)
                }.show(supportFragmentManager, "DetailImageCaptureDialog")
            }

            // A long press toggles selection mode. Entering the mode selects only the pressed
            // image, and leaving it clears the selection; the bar and the rows are then refreshed.
            onItemLongClick = {  image ->
                isSelectionMode = !isSelectionMode
                selectedItems.clear()
                if (isSelectionMode) {
                    selectedItems.add(image)
                }
                onSelectionChanged?.invoke(isSelectionMode)
                refresh()
            }

            onSelectionChanged = { isSelectionMode ->
                updateSelectionBar(isSelectionMode)
            }
        }
        binding.rcvImage.adapter = imageCaptureAdapter

        // With false, an existing grant changes nothing, while a missing one still prompts, and a
        // grant from the system prompt turns the feature on through the launcher.
        requestCameraPermission(false)
        // The photos arrive later through observeViewModel.
        imageCaptureViewModel.sendEvent(GetAllImageCaptureEvent())

    }

    override fun setupClickListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                finish()
            }
            btnAdd.setOnClickListener {
                // These buttons set no upper limit.
                intruderSettings().intruderCount = intruderSettings().intruderCount + 1
                updateSettingsUi()
            }
            btnSub.setOnClickListener {
                // The count stops at 1. Going from 2 to 1 also disables this button in
                // updateSettingsUi.
                if (intruderSettings().intruderCount > 1) {
                    intruderSettings().intruderCount = intruderSettings().intruderCount - 1
                    updateSettingsUi()
                }
            }
            btnTurnOn.setOnClickListener {
                if (intruderSettings().isIntruderEnabled) {
                    intruderSettings().isIntruderEnabled = false
                    updateSettingsUi()
                } else {
                    requestCameraPermission(true)
                }
            }
            // The bar is redrawn so the counter and the select-all label match the new selection.
            btnSelectAll.setOnClickListener {
                imageCaptureAdapter?.toggleSelectAll()
                updateSelectionBar(true)
            }
            // Leaves selection mode: it resets the adapter's flag and selection, then hides the
            // delete bar.
            btnClose.setOnClickListener {
                imageCaptureAdapter?.let {
                    it.isSelectionMode = false
                    it.selectedItems.clear()
                    it.refresh()
                }
                updateSelectionBar(false)
            }
            btnDelete.setOnClickListener {
                imageCaptureAdapter?.let {
                    // A copy is sent so that later changes to the adapter's list do not change the
                    // event. Selection mode stays on here, and the bar is redrawn when the new
                    // list is observed.
                    imageCaptureViewModel.sendEvent(DeleteImageCaptureEvent(ArrayList(it.selectedItems)))
                }
            }
        }
    }

    private fun updateSettingsUi() {
        binding.btnTurnOn.isChecked = intruderSettings().isIntruderEnabled
        binding.tvCount.text = intruderSettings().intruderCount.toString()
        binding.btnSub.isEnabled = intruderSettings().intruderCount > 1
    }

    /**
     * The controls are resynced on every return to the foreground, for example after the
     * permission prompt or the settings page.
     */
    override fun onResume() {
        super.onResume()
        updateSettingsUi()
        if (shouldRequestPermissionOnResume) {
            shouldRequestPermissionOnResume = false
            // The flag is cleared before the request, so the request runs once for each visit to
            // settings.
            requestCameraPermission(true)
        }
    }

    override fun observeViewModel() {
        imageCaptureViewModel.images.observe(this) { images ->
            val items = if(images.isNotEmpty()){
                // With no ad config the photos come back as they are; an empty result stays an
                // empty list.
                AdsProvider.insertNativeAds(images, null, 9)
            }else{
                arrayListOf()
            }
            // The layout manager is rebuilt from the new items on each emission, with 3 columns.
            binding.rcvImage.layoutManager = createGridLayoutManager(items,3)
            imageCaptureAdapter?.updateItems(null, items)
            // This keeps the bar matching the adapter's current mode, since the total changes with
            // the list.
            updateSelectionBar(imageCaptureAdapter?.isSelectionMode ?: false)
        }

    }

    /**
     * There are three outcomes: show the rationale dialog, launch the system request, or, when
     * permission is already granted and turnOn is true, just enable the feature.
     */
    private fun requestCameraPermission(turnOn: Boolean) {
        val isGranted = permissionManager.hasPermission(Manifest.permission.CAMERA)
        if(!isGranted){
            // Any dialog with the same tag is dismissed without its callback before a new one is
            // shown, so at most one rationale dialog is open.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA)) {
                // Show education UI to the user.
                supportFragmentManager.findFragmentByTag("permission_camera_tag")?.let { existingDialog ->
                    (existingDialog as? PermissionCameraDialog)?.dismissDialog(rememberChecked = false, needCallback = false)
                }
                PermissionCameraDialog().show(
                    supportFragmentManager,
                    "permission_camera_tag"
                )
            } else {
                // Set to true just before the system permission prompt opens, as
                // onOpenSettingsRequested also does before leaving for the settings page.
                LockProvider.skipLock = true
                // Ask the system for the camera permission.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        else if(turnOn){
            // Permission was already granted, so no prompt is needed.
            intruderSettings().isIntruderEnabled = true
            updateSettingsUi()
        }
    }
}
