/*
 * Draws a PIN progress indicator. onDraw splits the width into maxProgress equal cells and centres
 * one circle in each on the vertical middle. Each circle is filled or outlined by comparing its
 * index with currentProgress. Setting currentProgress (directly or through setProgress) or isError
 * redraws the view, so callers only assign values.
 */
package com.wz.studio.features.lockapp.patternview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.themelock.model.LockTheme
import kotlin.math.min

/** A row of maxProgress circles, the first currentProgress of them filled; red in the error state. */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Two density-independent pixels, so on a density-3 screen the outline is 6 px wide.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val color = ContextCompat.getColor(context, R.color.white)
    private val errorColor = ContextCompat.getColor(context, R.color.colorAlert)

    val maxProgress = 4

    var currentProgress = 0
        set(value) {
            field = value
            invalidate()
        }

    var isError = false
        set(value) {
            field = value
            invalidate()
        }

    fun setProgress(progress: Int) {
        currentProgress = progress
    }

    /** LockTheme carries only the background, which the screen draws; the circles keep their colours. */
    fun applyLockTheme(theme: LockTheme) = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 400 x 100 view: cell is 100, radius is min(100, 100) / 4 = 25, and centres fall at
        // x 50, 150, 250, 350.
        val cell = width.toFloat() / maxProgress
        val radius = min(cell, height.toFloat()) / 4
        paint.color = if (isError) errorColor else color
        for (i in 0 until maxProgress) {
            // A progress above maxProgress fills every circle; zero or a negative value leaves all
            // of them outlined.
            paint.style = if (i < currentProgress) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle((i + 0.5f) * cell, height / 2f, radius, paint)
        }
    }
}
