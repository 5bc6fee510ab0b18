/*
 * Builds its keys in init as rows of equal-weight TextViews inside a vertical layout, so the keys
 * in a row split its width evenly. Taps go to the one listener given to setNumpadListener. A later
 * call replaces that listener, and taps before any call go nowhere.
 */
package com.wz.studio.features.lockapp.patternview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.lockapp.patternview.listener.NumpadViewListener

/** Keys 1-9, 0 and delete in four rows; each key reports its digit, delete reports -1. */
class NumpadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var listener: NumpadViewListener? = null

    init {
        orientation = VERTICAL
        // The null in the last row leaves a blank cell, which keeps 0 in the middle column under
        // 8.
        listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9), listOf(null, 0, DELETE)).forEach { keys ->
            val row = LinearLayout(context)
            keys.forEach { key -> row.addView(keyView(key), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun keyView(key: Int?) = TextView(context).apply {
        gravity = Gravity.CENTER
        // 10dp in pixels: at density 2.0 the padding is 20px above and below.
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        // The blank cell stops here with padding only: no tag, text or click listener.
        if (key == null) return@apply
        tag = key
        textSize = if (key == DELETE) 16f else 24f
        text = if (key == DELETE) context.getString(R.string.delete) else key.toString()
        setOnClickListener { listener?.onNumberPress(key) }
    }

    fun setNumpadListener(listener: NumpadViewListener) {
        this.listener = listener
    }

    companion object {
        /**
         * -1 can never be a digit, so the listener can tell delete apart from every number key.
         */
        const val DELETE = -1
    }
}
