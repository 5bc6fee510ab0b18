package com.wz.studio.features.lockapp.screen

import com.wz.studio.features.lockapp.patternview.NumpadView
import com.wz.studio.features.lockapp.patternview.PatternLockView.Dot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockInputTest {
    @Test
    fun patternIsCheckedAsItsDotIndicesInDrawingOrder() {
        assertEquals("0482", patternKey(listOf(Dot(0, 0), Dot(1, 1), Dot(2, 2), Dot(0, 2))))
    }

    @Test
    fun pinTakesFourDigitsAndDeleteRemovesTheLast() {
        assertEquals("1234", listOf(1, 2, 3, 4, 5).fold("") { pin, key -> nextPin(pin, key) })
        assertEquals("12", nextPin("123", NumpadView.DELETE))
    }
}
