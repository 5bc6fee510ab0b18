package com.wz.studio.features.lockapp.patternview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Holds a lock input (the PIN indicator and numpad, or the pattern); showInput() makes it ready for a new try. */
class LockInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun showInput() {
        visibility = VISIBLE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.clearAnimation()
            when (child) {
                is PinCodeView -> {
                    child.setProgress(0)
                    child.isError = false
                }

                is PatternLockView -> child.clearPattern()
            }
        }
    }
}
