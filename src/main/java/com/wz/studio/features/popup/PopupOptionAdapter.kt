/*
 * Shows popup options as plain text rows built in code, with no layout file, and passes the tapped
 * option to one shared click callback.
 */
package com.wz.studio.features.popup

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wz.studio.features.setting.model.PopupOption

/** The rows of a popup menu; [style] 1 is for a dark popup (light text), any other for a light one. */
class PopupOptionAdapter(private val style: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<PopupOption> = emptyList()
    var onItemClick: ((PopupOption) -> Unit)? = null
    /**
     * Delegates to onItemClick, so setting either name sets the same callback.
     */
    var onItemSelected by this::onItemClick

    /** Shows [options]; [nativeAd] is unused. */
    fun setData(nativeAd: Any?, options: List<PopupOption>) {
        items = options
        notifyDataSetChanged()
    }

    /**
     * Forwards to setData unchanged.
     */
    fun setItems(nativeAd: Any?, options: List<PopupOption>) = setData(nativeAd, options)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            // 48 dp in pixels, read back below for the padding. At density 3.0 it is 144 px, which
            // gives 48 px on the sides and 36 px on the top and bottom.
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setPadding(minHeight / 3, minHeight / 4, minHeight / 3, minHeight / 4)
            setTextColor(if (style == 1) Color.WHITE else Color.BLACK)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position]
        (holder.itemView as TextView).apply {
            setText(option.title)
            setBackgroundResource(option.background)
            // Each bind sets a new listener on the current option, so a recycled row never reports
            // the option it showed before.
            setOnClickListener { onItemClick?.invoke(option) }
        }
    }
}
