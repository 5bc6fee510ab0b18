package com.wz.studio.features.createpattern.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.screen.PIN_LENGTH
import com.wz.studio.features.lockapp.screen.patternKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A new key in two steps: enter a pattern (at least [MIN_DOTS] dots) or a PIN ([PIN_LENGTH]
 * digits), then the same again. A different second entry starts over; the same one is stored as
 * the key with its type.
 */
@HiltViewModel
class CreateNewKeyViewModel @Inject constructor(private val sharedPref: SharedPref) : ViewModel() {
    enum class Step { ENTER, CONFIRM, TOO_SHORT, MISMATCH, SAVED }

    val isPinMode = MutableLiveData(false)
    val step = MutableLiveData(Step.ENTER)
    private var firstKey: String? = null

    /** Switches between pattern and PIN and starts over. */
    fun setPinMode(pin: Boolean) {
        isPinMode.value = pin
        firstKey = null
        step.value = Step.ENTER
    }

    /** The pattern is written as its dots' indices (row * DOT_COUNT + column), as the lock screens read it. */
    fun onPatternDrawn(dots: List<PatternLockView.Dot>) = submit(patternKey(dots), dots.size >= MIN_DOTS)

    fun onPinEntered(pin: String) = submit(pin, pin.length == PIN_LENGTH)

    private fun submit(key: String, valid: Boolean) {
        val first = firstKey
        step.value = when {
            first == null && !valid -> Step.TOO_SHORT
            first == null -> {
                firstKey = key
                Step.CONFIRM
            }
            key != first -> {
                firstKey = null
                Step.MISMATCH
            }
            else -> {
                sharedPref.isPinMode = isPinMode.value == true
                sharedPref.password = key
                Step.SAVED
            }
        }
    }

    companion object {
        const val MIN_DOTS = 4
    }
}
