/*
 * Grid adapter that loads each device media item's thumbnail and passes to showCheck whether the
 * item is in selectedItems. Taps go to its callbacks through MediaLocalClickListener.
 */
package com.wz.studio.features.selectmedia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.click.MediaLocalClickListener
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemVaultMediaBinding
import com.wz.studio.features.hidephotoandvideo.adapter.showCheck
import com.wz.studio.features.selectmedia.model.MediaLocal

/**
 * The device's media in a grid, with check marks when [selectable]; a tap on a row goes to
 * [onItemClick], on its check to [onItemSelect].
 */
class MediaLocalAdapter(private val selectable: Boolean = true) : RecyclerView.Adapter<MediaLocalAdapter.Holder>() {
    /**
     * The owner replaces both lists whole and must call notifyDataSetChanged afterwards. Each bind
     * scans selectedItems to test selection.
     */
    var items: List<MediaLocal> = emptyList()
    var selectedItems: List<MediaLocal> = emptyList()
    var onItemClick: ((MediaLocal) -> Unit)? = null
    /** (item, selected count, item count) */
    var onItemSelect: ((MediaLocal, Int, Int) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVaultMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // Glide.with on the view ties the load to that view, so this load replaces any earlier
            // load on a recycled holder.
            Glide.with(imgThumb).load(item.uri).centerCrop().into(imgThumb)
            imgCheck.showCheck(selectable, item in selectedItems)
            // Each bind creates new listeners bound to the current item.
            root.setOnClickListener(MediaLocalClickListener(this@MediaLocalAdapter, item, 0))
            imgCheck.setOnClickListener(MediaLocalClickListener(this@MediaLocalAdapter, item, 1))
        }
    }

    class Holder(val binding: ItemVaultMediaBinding) : RecyclerView.ViewHolder(binding.root)
}
