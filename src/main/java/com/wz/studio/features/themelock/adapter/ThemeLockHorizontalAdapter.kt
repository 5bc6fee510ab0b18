/*
 * Binds a list of themes to tiles in a RecyclerView. setItems swaps the whole list and redraws
 * every tile. onBindViewHolder compares each tile's id with SharedPref.lockThemeId to set its
 * check, and routes a tap by id. ThemeHolder cancels any pending Glide load before drawing, so a
 * recycled tile does not keep an earlier theme's image. It then shows the system add icon, or
 * LockTheme.image, which is imageRes for type 2 and above and thumbUrl otherwise.
 */
package com.wz.studio.features.themelock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wz.studio.databinding.ItemThemeBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.adapter.showCheck
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.provider.ThemeProvider

/** A row of theme tiles; the applied theme is checked, the add tile (ThemeProvider.ADD_ID) goes to [onAddClick]. */
class ThemeLockHorizontalAdapter(private val sharedPref: SharedPref) : RecyclerView.Adapter<ThemeHolder>() {
    private var items: List<LockTheme?> = emptyList()
    var onItemClick: ((LockTheme) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    /** [nativeAd] is unused. */
    fun setItems(nativeAd: Any?, newItems: List<LockTheme?>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThemeHolder(parent)

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        // A null entry is skipped: the holder is not rebound and gets no new click listener.
        val theme = items[position] ?: return
        holder.bind(theme, theme.id == sharedPref.lockThemeId)
        holder.itemView.setOnClickListener {
            if (theme.id == ThemeProvider.ADD_ID) onAddClick?.invoke() else onItemClick?.invoke(theme)
        }
    }
}

class ThemeHolder(parent: ViewGroup, val binding: ItemThemeBinding = ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * checkShown defaults to checked, so in this row only the applied tile shows a check mark.
     */
    fun bind(theme: LockTheme, checked: Boolean, checkShown: Boolean = checked) = binding.run {
        Glide.with(imgTheme).clear(imgTheme)
        if (theme.id == ThemeProvider.ADD_ID) imgTheme.setImageResource(android.R.drawable.ic_input_add)
        else Glide.with(imgTheme).load(theme.image()).centerCrop().into(imgTheme)
        imgCheck.showCheck(checkShown, checked)
    }
}

/** What a tile shows: the drawable of a built-in theme, else the thumbnail (a URL or a file path). */
fun LockTheme.image(): Any = if (type >= 2) imageRes else thumbUrl
