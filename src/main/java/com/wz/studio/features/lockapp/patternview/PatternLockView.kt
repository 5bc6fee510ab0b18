/*
 * Tracks one touch stroke. ACTION_DOWN starts a fresh pattern, and each dot whose circle the
 * finger enters is added once. ACTION_UP hands a copy of the pattern to the listeners, or reports
 * cleared if no dot was hit, and ACTION_CANCEL clears it. Hit-testing and drawing both place each
 * dot at the centre of its cell from the view's current size. SharedPref settings can hide the
 * path or add haptics. isErrorState recolours the path and hit dots until the next stroke or
 * clearPattern.
 */
package com.wz.studio.features.lockapp.patternview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener
import com.wz.studio.features.themelock.model.LockTheme
import kotlin.math.hypot
import kotlin.math.min

/**
 * A DOT_COUNT x DOT_COUNT grid of dots; the finger joins dots into a pattern, which the listeners
 * get while it grows and once the finger lifts.
 */
class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * A data class, so dots compare by row and column; this is what lets "in pattern" reject a
     * repeat.
     */
    data class Dot(val row: Int, val column: Int)

    private val listeners = ArrayList<PatternLockViewListener>()
    private val pattern = ArrayList<Dot>()
    private var fingerX = 0f
    private var fingerY = 0f
    /**
     * True from ACTION_DOWN until its ACTION_UP. MOVE and UP events outside a stroke add nothing.
     */
    private var drawing = false

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotColor = ContextCompat.getColor(context, R.color.white)
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 6dp wide: 18px at density 3.
        strokeWidth = 6 * resources.displayMetrics.density
    }
    private val pathColor = ContextCompat.getColor(context, R.color.bgButtonPrimary)
    private val errorColor = ContextCompat.getColor(context, R.color.colorAlert)

    /** Draws the pattern in the error colour until it is cleared. */
    var isErrorState = false
        set(value) {
            field = value
            invalidate()
        }

    /** The lock settings: no path drawn ([isPathHidden]), a vibration at each dot ([isTactileFeedback]). */
    var isPathHidden = false
    var isTactileFeedback = false

    fun applySettings(sharedPref: SharedPref) {
        isPathHidden = sharedPref.isHidePatternPath
        isTactileFeedback = sharedPref.isVibrationEnabled
    }

    fun addPatternLockListener(listener: PatternLockViewListener) {
        listeners.add(listener)
    }

    /** LockTheme carries only the background, which the screen draws; the dots keep their colours. */
    fun applyLockTheme(theme: LockTheme) = invalidate()

    /**
     * Also resets the error colour and tells each listener onCleared. LockInputLayout.showInput
     * calls this before a new try.
     */
    fun clearPattern() {
        pattern.clear()
        drawing = false
        isErrorState = false
        listeners.forEach { it.onCleared() }
    }

    private fun cellWidth() = width.toFloat() / DOT_COUNT
    private fun cellHeight() = height.toFloat() / DOT_COUNT
    /**
     * A 300px-wide view has 100px cells, so column 2 centres at 250px.
     */
    private fun centerX(dot: Dot) = (dot.column + 0.5f) * cellWidth()
    private fun centerY(dot: Dot) = (dot.row + 0.5f) * cellHeight()

    /** The dot whose circle (a third of a cell across) holds the point, if any. */
    private fun dotAt(x: Float, y: Float): Dot? {
        // Example: in a 300x300 view, a touch at (260,140) gives column 2 and row 1, with centre
        // (250,150). The radius is 100/3, about 33.3, and the distance is about 14.1, so the hit
        // is dot (1,2). A touch at (290,140) is 41.2 away and hits nothing. toInt truncates toward
        // zero, so a slightly negative x gives column 0, but that point then fails the radius
        // test.
        val column = (x / cellWidth()).toInt()
        val row = (y / cellHeight()).toInt()
        // A point past the right or bottom edge, such as x=310, gives index 3 and is rejected
        // here.
        if (row !in 0 until DOT_COUNT || column !in 0 until DOT_COUNT) return null
        val dot = Dot(row, column)
        val radius = min(cellWidth(), cellHeight()) / 3
        return if (hypot(x - centerX(dot), y - centerY(dot)) <= radius) dot else null
    }

    private fun addDotAt(x: Float, y: Float) {
        val dot = dotAt(x, y) ?: return
        // A stroke that crosses an already joined dot adds nothing.
        if (dot in pattern) return
        pattern.add(dot)
        if (isTactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Listeners get a copy, so the dots added later do not change a list they keep.
        listeners.forEach { it.onProgress(ArrayList(pattern)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pattern.clear()
                isErrorState = false
                drawing = true
                listeners.forEach { it.onStarted() }
                addDotAt(fingerX, fingerY)
            }

            MotionEvent.ACTION_MOVE -> if (drawing) addDotAt(fingerX, fingerY)

            MotionEvent.ACTION_UP -> if (drawing) {
                drawing = false
                // A stroke that touched no dot ends as cleared rather than as a complete pattern.
                if (pattern.isEmpty()) listeners.forEach { it.onCleared() }
                else listeners.forEach { it.onComplete(ArrayList(pattern)) }
            }

            MotionEvent.ACTION_CANCEL -> clearPattern()
        }
        invalidate()
        // Consuming ACTION_DOWN keeps the MOVE and UP events of the stroke coming here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One tenth of the smaller cell side; dots in the pattern are drawn at 1.5 times this
        // size.
        val dotRadius = min(cellWidth(), cellHeight()) / 10
        pathPaint.color = if (isErrorState) errorColor else pathColor
        // a hidden path draws as no pattern: plain dots, no lines
        val pattern = if (isPathHidden) emptyList() else pattern
        for (i in 1 until pattern.size) {
            canvas.drawLine(
                centerX(pattern[i - 1]), centerY(pattern[i - 1]),
                centerX(pattern[i]), centerY(pattern[i]), pathPaint
            )
        }
        // Uses the local pattern, so a hidden path also shows no trailing line to the finger.
        if (drawing && pattern.isNotEmpty()) {
            canvas.drawLine(centerX(pattern.last()), centerY(pattern.last()), fingerX, fingerY, pathPaint)
        }
        for (row in 0 until DOT_COUNT) for (column in 0 until DOT_COUNT) {
            val dot = Dot(row, column)
            // Joined dots take the path colour, which is the error colour while isErrorState is
            // set.
            dotPaint.color = if (dot in pattern) pathPaint.color else dotColor
            canvas.drawCircle(centerX(dot), centerY(dot), if (dot in pattern) dotRadius * 1.5f else dotRadius, dotPaint)
        }
    }

    companion object {
        const val DOT_COUNT = 3
    }
}
