/*
 * Shows the device's photos and turns the tapped one into a custom lock theme, then closes.
 * initViews loads the photos at once when the read permission is held, and otherwise asks for it
 * and loads only on a grant. SelectMediaViewModel posts the list to photos and the stored theme to
 * themeCreated, which observeViewModel watches.
 */
package com.wz.studio.features.selectphoto

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.wz.studio.databinding.ActivitySelectMediaBinding
import com.wz.studio.features.selectmedia.adapter.MediaLocalAdapter
import com.wz.studio.utils.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/** The device's photos; the one picked becomes a custom theme, then the screen closes. */
@AndroidEntryPoint
class SelectMediaActivity : Hilt_SelectMediaActivity<ActivitySelectMediaBinding>() {
    @Inject
    lateinit var permissionManager: PermissionManager
    private val viewModel: SelectMediaViewModel by viewModels()
    private val adapter = MediaLocalAdapter(selectable = false).apply {
        // filesDir is read only when a row is tapped, after the activity has a context, and the
        // copy goes into its themes folder.
        onItemClick = { viewModel.createTheme(it, File(filesDir, "themes")) }
    }
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // A refusal leaves the list empty, and nothing here asks again.
        if (it) viewModel.loadPhotos()
    }

    override fun inflateBinding() = ActivitySelectMediaBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rcvMedia.adapter = adapter
        if (permissionManager.hasPermission(PHOTO_PERMISSION)) viewModel.loadPhotos() else permissionLauncher.launch(PHOTO_PERMISSION)
    }

    override fun setListeners() = binding.btnBack.setOnClickListener { navigateBack() }

    override fun observeViewModel() {
        viewModel.photos.observe(this) {
            adapter.items = it
            // The whole list is replaced on each post, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        viewModel.themeCreated.observe(this) { finish() }
    }

    companion object {
        /**
         * Android 13 and later read images with READ_MEDIA_IMAGES, and older versions need
         * READ_EXTERNAL_STORAGE.
         */
        private val PHOTO_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
