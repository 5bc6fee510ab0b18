/*
 * Shows trashed media thumbnails in a grid, loading each from its vault file path (urlHide) with
 * Glide. The adapter never changes the selection on a tap. Check-mark taps go to onItemSelected,
 * and a caller can then redraw one row with refreshItem. updateData replaces the list, prunes the
 * selection, redraws every row and then fires onSelectionChanged.
 */
package com.wz.studio.features.hidephotoandvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemVaultMediaBinding
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import java.io.File

/**
 * The trashed media in a grid. A tap on the check mark goes to [onItemSelected] (the screen keeps
 * [selectedItems]), a tap elsewhere to [onItemClick].
 */
class TrashAdapter : RecyclerView.Adapter<TrashAdapter.Holder>() {
    /**
     * Rows that are not VaultMapMedia still count in getItemCount, but onBindViewHolder leaves
     * them unbound.
     */
    var items: List<Any> = emptyList()
        private set
    val selectedItems = ArrayList<Any>()
    var onItemSelected: ((Any, Int) -> Unit)? = null
    var onItemClick: ((VaultMapMedia, Int) -> Unit)? = null
    var onSelectionChanged: (() -> Unit)? = null

    /** Shows [newItems]; the selection keeps the items still listed. [nativeAd] is unused. */
    fun updateData(nativeAd: Any?, newItems: List<Any>) {
        items = newItems
        // Matching uses equals. For example, a selection of [a, b] with a new list [b, c] keeps
        // only [b].
        selectedItems.retainAll(newItems.toSet())
        notifyDataSetChanged()
        // Fires on every update, even when the selection is unchanged.
        onSelectionChanged?.invoke()
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVaultMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as? VaultMapMedia ?: return
        holder.binding.apply {
            Glide.with(imgThumb).load(File(item.urlHide)).centerCrop().into(imgThumb)
            imgCheck.showCheck(true, item in selectedItems)
            // The position is read at click time, so it stays correct after items move. It is
            // NO_POSITION (-1) while the row is being removed.
            imgCheck.setOnClickListener { onItemSelected?.invoke(item, holder.bindingAdapterPosition) }
            root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
        }
    }

    class Holder(val binding: ItemVaultMediaBinding) : RecyclerView.ViewHolder(binding.root)
}
