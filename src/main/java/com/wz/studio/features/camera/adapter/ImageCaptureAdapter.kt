package com.wz.studio.features.camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemImageCaptureBinding
import com.wz.studio.features.hidephotoandvideo.adapter.placeholderHolder
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import java.io.File

/**
 * The intruder photos in a grid. A tap opens a photo, or in selection mode selects or unselects
 * it; a long press is the screen's to handle. Native ad placeholders among the items take no
 * space: this app shows no native ad.
 */
class ImageCaptureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()
    var selectedItems = ArrayList<ImageCaptureApp>()
    var onItemClick: ((ImageCaptureApp) -> Unit)? = null
    var onItemLongClick: ((ImageCaptureApp) -> Unit)? = null
    var isSelectionMode = false
    var onSelectionChanged: ((Boolean) -> Unit)? = null

    private val images get() = items.filterIsInstance<ImageCaptureApp>()

    /** Shows [newItems]; the selection keeps only the photos still listed. [nativeAd] is unused. */
    fun updateItems(nativeAd: Any?, newItems: List<Any>) {
        items = newItems
        selectedItems.retainAll(images.toSet())
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    /** Selects every photo, or none when all are selected. */
    fun toggleSelectAll() {
        val all = images
        val allSelected = selectedItems.size == all.size
        selectedItems.clear()
        if (!allSelected) selectedItems.addAll(all)
        refresh()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is ImageCaptureApp) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            PhotoHolder(ItemImageCaptureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            placeholderHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = items[position] as? ImageCaptureApp ?: return
        (holder as PhotoHolder).binding.apply {
            Glide.with(imgPhoto).load(File(image.filePath)).centerCrop().into(imgPhoto)
            imgCheck.visibility = if (isSelectionMode && image in selectedItems) View.VISIBLE else View.GONE
            root.setOnClickListener {
                if (isSelectionMode) {
                    if (!selectedItems.remove(image)) selectedItems.add(image)
                    notifyItemChanged(holder.bindingAdapterPosition)
                    onSelectionChanged?.invoke(true)
                } else {
                    onItemClick?.invoke(image)
                }
            }
            root.setOnLongClickListener {
                onItemLongClick?.invoke(image)
                true
            }
        }
    }

    class PhotoHolder(val binding: ItemImageCaptureBinding) : RecyclerView.ViewHolder(binding.root)
}
