/*
 * Runnable that hides the cancel-input layout and shows an input view again through the activity's
 * binding: action 0 shows lockLayout input, and any other value shows paternLockView input.
 */
package com.wz.studio.features.lockapp.screen

import android.view.View

class CancelInputHideTask(private val activity: BaseLockActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding.layoutCancelInput.visibility = View.GONE
                activity.binding.lockLayout.showInput()
            }

            else -> {
                activity.binding.paternLockView.showInput()
                activity.binding.layoutCancelInput.visibility = View.GONE
            }
        }
    }
}
