package com.wz.studio.features.hidephotoandvideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemVaultAlbumBinding
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import java.io.File

/**
 * The albums in a grid: cover, name, media count. On the album page a tap opens the album
 * ([onItemClick]), a long press starts the album selection ([onAlbumAction]) and the more button
 * opens the album menu ([onMoreClick]); on the delete screen ([isDelete]) a tap goes to
 * [onAlbumClickListener] and check marks show. Native ad placeholders take no space. Selection is
 * by album id.
 */
class VaultAlbumAdapter(private val isDelete: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()
    val albums: List<VaultAlbum> get() = items.filterIsInstance<VaultAlbum>()
    val selectedItems = ArrayList<VaultAlbum>()
    val selectedAlbums get() = selectedItems
    var onItemClick: ((VaultAlbum) -> Unit)? = null
    var onAlbumAction: ((VaultAlbum?) -> Unit)? = null
    var onMoreClick: ((VaultAlbum, View) -> Unit)? = null
    var onAlbumClickListener: ((VaultAlbum, Int) -> Unit)? = null
    /** (selected count, album count), after each selection change. */
    var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    /** Shows [newItems]; the selection keeps the albums still listed. [nativeAd] is unused. */
    fun setData(nativeAd: Any?, newItems: List<Any>) {
        items = newItems
        val listed = albums.associateBy { it.albumId }
        selectAllAlbums(selectedItems.mapNotNull { listed[it.albumId] }.distinct())
        refresh()
    }

    fun updateData(nativeAd: Any? = null, newItems: List<Any>) = setData(nativeAd, newItems)

    fun clearItems() = setData(null, emptyList())

    fun refresh() = notifyDataSetChanged()

    fun selectAllAlbums(list: List<VaultAlbum>) {
        selectedItems.clear()
        selectedItems.addAll(list)
        onSelectionChangedListener?.invoke(selectedItems.size, albums.size)
    }

    fun resetSelectMap() = selectAllAlbums(emptyList())

    fun reset() = resetSelectMap()

    /** Selects every album, or none when all are selected. */
    fun toggleSelectAll() {
        selectAllAlbums(if (selectedItems.size == albums.size) emptyList() else albums)
        refresh()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is VaultAlbum) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            AlbumHolder(ItemVaultAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            placeholderHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val album = items[position] as? VaultAlbum ?: return
        (holder as AlbumHolder).binding.apply {
            Glide.with(imgThumb).load(album.urlImg.takeIf { it.isNotEmpty() }?.let(::File)).centerCrop().into(imgThumb)
            tvName.text = album.albumName
            tvCount.text = album.itemCount.toString()
            imgCheck.showCheck(isDelete, selectedItems.any { it.albumId == album.albumId })
            btnMore.visibility = if (isDelete) View.GONE else View.VISIBLE
            btnMore.setOnClickListener { onMoreClick?.invoke(album, it) }
            root.setOnClickListener {
                if (isDelete) onAlbumClickListener?.invoke(album, holder.bindingAdapterPosition) else onItemClick?.invoke(album)
            }
            root.setOnLongClickListener {
                onAlbumAction?.invoke(album)
                true
            }
        }
    }

    class AlbumHolder(val binding: ItemVaultAlbumBinding) : RecyclerView.ViewHolder(binding.root)
}
