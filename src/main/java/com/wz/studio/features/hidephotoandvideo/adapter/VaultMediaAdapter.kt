package com.wz.studio.features.hidephotoandvideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemVaultMediaBinding
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import java.io.File

/**
 * The vault's pictures or videos in a grid. A tap goes to [onItemClickListener] (the screen opens
 * the media, or selects it with [toggleSelection]); the check marks show in select mode, which the
 * delete screen ([isDelete]) is always in. Selection is by media id.
 */
class VaultMediaAdapter(isDelete: Boolean) : RecyclerView.Adapter<VaultMediaAdapter.MediaHolder>() {
    var items: List<VaultMapMedia> = emptyList()
        private set
    val media get() = items
    val selectedItems = ArrayList<VaultMapMedia>()
    val selectedMedia get() = selectedItems
    var isSelectMode = isDelete
    var onItemClickListener: ((VaultMapMedia, Int) -> Unit)? = null
    /** (selected count, media count), after each selection change. */
    var onSelectionChanged: ((Int, Int) -> Unit)? = null
    var onSelectionChangedListener by this::onSelectionChanged

    /** Shows [newItems]; the selection keeps the media still listed. [nativeAd] is unused. */
    fun updateData(nativeAd: Any? = null, newItems: List<VaultMapMedia>) {
        items = newItems
        val listed = media.associateBy { it.mediaType }
        val kept = selectedItems.mapNotNull { listed[it.mediaType] }.distinct()
        selectedItems.clear()
        selectedItems.addAll(kept)
        notifyDataSetChanged()
        notifySelection()
    }

    fun clearItems() = updateData(null, emptyList())

    fun toggleSelection(item: VaultMapMedia, position: Int) {
        if (!selectedItems.removeAll { it.mediaType == item.mediaType }) selectedItems.add(item)
        notifyItemChanged(position)
        notifySelection()
    }

    fun selectAllMedia(list: List<VaultMapMedia>) {
        selectedItems.clear()
        selectedItems.addAll(list)
        notifySelection()
    }

    fun resetSelectMap() = selectAllMedia(emptyList())

    fun setAllSelected(selected: Boolean) {
        selectAllMedia(if (selected) media else emptyList())
        notifyUpdate()
    }

    fun notifyUpdate() = notifyDataSetChanged()

    private fun notifySelection() = onSelectionChanged?.invoke(selectedItems.size, media.size)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MediaHolder(ItemVaultMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            Glide.with(imgThumb).load(File(item.urlHide)).centerCrop().into(imgThumb)
            imgCheck.showCheck(isSelectMode, selectedItems.any { it.mediaType == item.mediaType })
            root.setOnClickListener { onItemClickListener?.invoke(item, holder.bindingAdapterPosition) }
        }
    }

    class MediaHolder(val binding: ItemVaultMediaBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The row of a native ad placeholder: this app shows no native ad, so it takes no space. */
internal fun placeholderHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }) {}

internal fun ImageView.showCheck(visible: Boolean, checked: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
    setImageResource(if (checked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
}
