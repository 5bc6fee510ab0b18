/*
 * Runs CreateNewKeyViewModel's drawing steps with a real SharedPreferencesApp under Robolectric.
 */
package com.wz.studio.features.createpattern

import com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel
import com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel.Step
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.patternview.PatternLockView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateNewKeyViewModelTest {
    private val prefs by lazy { SharedPreferencesApp(RuntimeEnvironment.getApplication()) }

    /**
     * Turns indices into Dot(row, column) as row * 3 + column, so 5 is row 1, column 2.
     */
    private fun dots(vararg indices: Int) = indices.map { PatternLockView.Dot(it / 3, it % 3) }

    @Test
    fun patternNeedsFourDotsAndAMismatchStartsOver() {
        val viewModel = CreateNewKeyViewModel(prefs)
        // Three dots are one under the four-dot minimum.
        viewModel.onPatternDrawn(dots(0, 1, 2))
        assertEquals(Step.TOO_SHORT, viewModel.step.value)
        viewModel.onPatternDrawn(dots(0, 4, 8, 5))
        // Differs from the first drawing only in its last dot, so it gives MISMATCH and saves
        // nothing, leaving password empty.
        viewModel.onPatternDrawn(dots(0, 4, 8, 7))
        assertEquals(Step.MISMATCH, viewModel.step.value)
        assertEquals("", prefs.password)
        // a mismatch starts over: the next drawing is a first one again
        viewModel.onPatternDrawn(dots(0, 4, 8, 7))
        // CONFIRM means this drawing was taken as a new first pattern.
        assertEquals(Step.CONFIRM, viewModel.step.value)
    }
}
