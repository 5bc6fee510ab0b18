/*
 * Runnable that applies one of three overlay steps chosen by action. 0 invokes onUnlockAppSuccess
 * if it is set. 1 clears pinInput, hides the cancel-input layout and shows lockLayout input. Any
 * other value shows paternLockView input and then hides that layout.
 */
package com.wz.studio.features.lockapp.screen

import android.view.View

internal class OverlayAnimationTask(
    private val overlay: OverlayViewLockApp,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                overlay.onUnlockAppSuccess?.invoke()
            }

            1 -> {
                overlay.pinInput.clear()
                overlay.binding.layoutCancelInput.visibility = View.GONE
                overlay.binding.lockLayout.showInput()
            }

            else -> {
                overlay.binding.paternLockView.showInput()
                overlay.binding.layoutCancelInput.visibility = View.GONE
            }
        }
    }
}
