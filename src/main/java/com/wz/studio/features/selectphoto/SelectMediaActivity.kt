package com.wz.studio.features.selectphoto

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ActivitySelectMediaBinding
import com.wz.studio.databinding.ItemVaultMediaBinding
import com.wz.studio.features.selectmedia.model.MediaLocal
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
    private val adapter = PhotoAdapter { viewModel.createTheme(it, File(filesDir, "themes")) }
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) viewModel.loadPhotos()
    }

    override fun inflateBinding() = ActivitySelectMediaBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rcvMedia.adapter = adapter
        if (permissionManager.hasPermission(PHOTO_PERMISSION)) viewModel.loadPhotos() else permissionLauncher.launch(PHOTO_PERMISSION)
    }

    override fun setListeners() = binding.btnBack.setOnClickListener { navigateBack() }

    override fun observeViewModel() {
        viewModel.photos.observe(this) { adapter.photos = it }
        viewModel.themeCreated.observe(this) { finish() }
    }

    private class PhotoAdapter(private val onPick: (MediaLocal) -> Unit) : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        var photos: List<MediaLocal> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemVaultMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val photo = photos[position]
            Glide.with(holder.binding.imgThumb).load(photo.uri).centerCrop().into(holder.binding.imgThumb)
            holder.itemView.setOnClickListener { onPick(photo) }
        }

        class Holder(val binding: ItemVaultMediaBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private val PHOTO_PERMISSION =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
