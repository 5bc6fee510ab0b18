package com.wz.studio.features.lockapp.patternview.listener

/** Keys of the PIN numpad: a digit 0-9, or a negative value for the delete key. */
interface NumpadViewListener {
    fun onNumberPress(numberPress: Int)
}
