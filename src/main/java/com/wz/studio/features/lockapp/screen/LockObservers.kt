package com.wz.studio.features.lockapp.screen

import androidx.lifecycle.Observer
import com.wz.studio.features.themelock.model.LockTheme

/** Shows each lock theme the view model loads. */
class ThemeObserver(private val activity: BaseLockActivity) : Observer<LockTheme?> {
    override fun onChanged(value: LockTheme?) {
        if (value != null) activity.setupTheme()
    }
}

/** A reset of the checked key also clears the PIN typed so far, so the next try starts empty. */
class PasswordObserver(private val activity: BaseLockActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isEmpty()) activity.pinInput = ""
    }
}

/**
 * Acts once on the result of each check: a wrong key shows the error, the right key unlocks. A
 * result counts only while its key is still entered: handleWrongInput and onPasswordCorrect reset
 * the key, so a screen that handles passwordResult itself (LockDataActivity), and the result given
 * again when the screen comes back, are not handled twice.
 */
class ErrorObserver(private val activity: BaseLockActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val viewModel = activity.lockViewModel
        if (viewModel.passwordLiveData.value.isNullOrEmpty()) return
        if (value) activity.handleWrongInput()
        else if (viewModel.passwordResult.value == true) activity.onPasswordCorrect()
    }
}
