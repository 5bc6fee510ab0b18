/*
 * Checks PatternLockView's touch handling on a 300 by 300 layout: a down, moves and an up are
 * dispatched across the grid, and a listener counts progress calls and collects each completed
 * pattern.
 */
package com.wz.studio.features.lockapp.patternview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.wz.studio.features.lockapp.patternview.PatternLockView.Dot
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatternLockViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dragAcrossTheGridBuildsThePatternAndCompletesOnce() {
        val view = PatternLockView(context)
        // Exactly 300 each way gives three cells 100 pixels wide.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 300)
        val completed = ArrayList<List<Dot>>()
        var progress = 0
        view.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: ArrayList<Dot>) { progress++ }
            override fun onComplete(pattern: ArrayList<Dot>) { completed.add(pattern) }
            override fun onCleared() {}
        })
        // Cell centres are at 50, 150 and 250; (100, 100) lies between dots and hits none.
        val points = listOf(50f to 50f, 100f to 100f, 50f to 150f, 50f to 250f, 150f to 250f, 50f to 50f)
        val time = SystemClock.uptimeMillis()
        // The first point is a down, the rest moves, each 1 ms later.
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 9, MotionEvent.ACTION_UP, 150f, 250f, 0))
        // Dot(row, column): the return to (50, 50) adds nothing, since that dot is already in the
        // pattern, and the up completes once.
        assertEquals(listOf(listOf(Dot(0, 0), Dot(1, 0), Dot(2, 0), Dot(2, 1))), completed)
        // One progress call per added dot: four.
        assertEquals(4, progress)
    }
}
