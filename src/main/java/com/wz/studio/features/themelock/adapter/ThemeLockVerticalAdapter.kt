package com.wz.studio.features.themelock.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.adapter.placeholderHolder
import com.wz.studio.features.themelock.model.LockTheme

/**
 * The grid of the "all" page. Native ad placeholders among the items take no space. In select mode
 * (only when [canDelete]) a tap toggles the theme in [selectedThemes]; otherwise it goes to
 * [onItemClick] and the applied theme is checked.
 */
class ThemeLockVerticalAdapter(private val canDelete: Boolean, private val sharedPref: SharedPref) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()
        private set
    val selectedThemes = LinkedHashSet<LockTheme>()
    var onItemClick: ((LockTheme) -> Unit)? = null
    var onSelectionChanged: (() -> Unit)? = null
    /** Leaving select mode drops the selection. */
    var isSelectMode = false
        set(value) {
            field = value && canDelete
            if (!field) selectedThemes.clear()
        }

    /** [nativeAd] is unused; the selection keeps the themes still listed. */
    fun submitData(nativeAd: Any?, newItems: List<Any>) {
        items = newItems
        selectedThemes.retainAll(newItems.toSet())
        notifyDataSetChanged()
    }

    fun themeCount() = items.count { it is LockTheme }

    fun selectAll() {
        selectedThemes.addAll(items.filterIsInstance<LockTheme>())
    }

    fun unselectAll() = selectedThemes.clear()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is LockTheme) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 0) ThemeHolder(parent) else placeholderHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = items[position] as? LockTheme ?: return
        val checked = if (isSelectMode) theme in selectedThemes else theme.id == sharedPref.lockThemeId
        (holder as ThemeHolder).bind(theme, checked, isSelectMode || checked)
        holder.itemView.setOnClickListener {
            if (isSelectMode) {
                if (!selectedThemes.remove(theme)) selectedThemes.add(theme)
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectionChanged?.invoke()
            } else onItemClick?.invoke(theme)
        }
    }
}
