package com.wz.studio.features.choose_app_lock.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.ItemAppBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.firstlock.model.AppInformation
import com.wz.studio.features.lockapp.provider.LockProvider

/**
 * Apps in rows: icon, name (in search mode with [searchText] in bold) and a lock mark that shows
 * [isChecked], the lock state unless a screen sets another rule. A tap gives the app and whether
 * it is checked now (for the lock lists: whether the tap is to unlock it).
 */
class AppLinearAdapter(private val sharedPref: SharedPref) : RecyclerView.Adapter<AppLinearAdapter.Holder>() {
    private var items: List<AppInformation> = emptyList()
    private var searchMode = false
    var searchText = ""
    var onItemClick: ((AppInformation, Boolean) -> Unit)? = null
    var isChecked: (AppInformation) -> Boolean = { LockProvider.isLocked(sharedPref, it.packageName) }

    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
    }

    /** Shows [newItems]; [nativeAd] is unused. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(nativeAd: Any?, newItems: List<AppInformation>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun refreshItem(app: AppInformation) {
        items.indexOfFirst { it.packageName == app.packageName }.takeIf { it >= 0 }?.let(::notifyItemChanged)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = items[position]
        val checked = isChecked(app)
        holder.binding.apply {
            imgIcon.setImageDrawable(runCatching { root.context.packageManager.getApplicationIcon(app.packageName) }.getOrNull())
            val query = searchText.trim()
            val start = if (searchMode && query.isNotEmpty()) app.appName.indexOf(query, ignoreCase = true) else -1
            tvName.text = SpannableString(app.appName).apply {
                if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, 0)
            }
            imgLock.setImageResource(if (checked) R.drawable.ic_lock_app else R.drawable.ic_unlockapp)
            root.setOnClickListener { onItemClick?.invoke(app, checked) }
        }
    }

    class Holder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)
}
