package com.wz.studio.features.lockapp.screen

import com.wz.studio.features.lockapp.event.CheckPasswordEvent
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.patternview.listener.NumpadViewListener
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener

internal const val PIN_LENGTH = 4

/** The key a drawn pattern stands for, as it is stored: each dot's index row * DOT_COUNT + column, in drawing order. */
internal fun patternKey(dots: List<PatternLockView.Dot>) =
    dots.joinToString("") { "${it.row * PatternLockView.DOT_COUNT + it.column}" }

/** The PIN after a numpad key: a digit is added up to [PIN_LENGTH] digits, a negative key deletes the last one. */
internal fun nextPin(pin: String, key: Int) = when {
    key < 0 -> pin.dropLast(1)
    pin.length < PIN_LENGTH -> pin + key
    else -> pin
}

/** Sends each drawn pattern for a key check. */
class PatternListener(private val activity: BaseLockActivity) : PatternLockViewListener {
    override fun onStarted() {}

    override fun onProgress(progressPattern: ArrayList<PatternLockView.Dot>) {}

    override fun onComplete(pattern: ArrayList<PatternLockView.Dot>) =
        activity.lockViewModel.sendEvent(CheckPasswordEvent(patternKey(pattern)))

    override fun onCleared() {}
}

/** Types the PIN on the numpad, shows its length, and sends it for a key check at four digits. */
class NumpadListener(private val activity: BaseLockActivity) : NumpadViewListener {
    override fun onNumberPress(numberPress: Int) {
        val pin = nextPin(activity.pinInput, numberPress)
        activity.pinInput = pin
        activity.binding.layoutCode.setProgress(pin.length)
        if (pin.length == PIN_LENGTH) activity.lockViewModel.sendEvent(CheckPasswordEvent(pin))
    }
}
