/*
 * Feeds pattern and PIN input to CreateNewKeyViewModel and redraws the screen from its two
 * LiveData values. The pattern view reports a finished pattern. The numpad builds a local PIN
 * string, which is handed over once it reaches PIN_LENGTH. The view model answers with a step. The
 * step observer clears the input and shows the error state or the title for that step. On SAVED it
 * either finishes or moves on to choosing the apps to lock.
 */
package com.wz.studio.features.createpattern

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToast
import com.wz.studio.databinding.ActivityCreateNewKeyBinding
import com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel
import com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel.Step
import com.wz.studio.features.firstlock.ChooseAppFirstActivity
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.patternview.listener.NumpadViewListener
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener
import com.wz.studio.features.lockapp.screen.PIN_LENGTH
import com.wz.studio.features.lockapp.screen.nextPin
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets a new key: a pattern or a PIN (the switch button changes which), entered twice. From
 * settings it closes once the key is saved.
 */
@AndroidEntryPoint
class CreateNewKeyActivity : Hilt_CreateNewKeyActivity<ActivityCreateNewKeyBinding>() {
    private val viewModel: CreateNewKeyViewModel by viewModels()
    /**
     * The digits typed so far; cleared on every step change, so each entry starts empty.
     */
    private var pinInput = ""

    override fun inflateBinding(): ViewBinding = ActivityCreateNewKeyBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Runs only on a fresh start. After recreation the view model already holds the mode and
        // step, and calling setPinMode again would throw away a half-finished entry.
        if (savedInstanceState == null) viewModel.setPinMode(intent.getBooleanExtra(EXTRA_PIN_MODE, false))
    }

    override fun setListeners() {
        binding.layoutPattern.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}

            override fun onProgress(progressPattern: ArrayList<PatternLockView.Dot>) {}

            override fun onComplete(pattern: ArrayList<PatternLockView.Dot>) = viewModel.onPatternDrawn(pattern)

            override fun onCleared() {}
        })
        binding.layoutInputPin.setNumpadListener(object : NumpadViewListener {
            override fun onNumberPress(numberPress: Int) {
                pinInput = nextPin(pinInput, numberPress)
                // Any key press takes the code row out of the error look left by a failed attempt.
                binding.layoutCode.isError = false
                binding.layoutCode.setProgress(pinInput.length)
                // Submits exactly at full length; the step observer then empties pinInput, so the
                // next press starts a fresh entry.
                if (pinInput.length == PIN_LENGTH) viewModel.onPinEntered(pinInput)
            }
        })
        // Flips the mode, with a null value counted as pattern, so the first press picks PIN.
        // setPinMode also discards any first entry.
        binding.btnSwitchType.setOnClickListener { viewModel.setPinMode(viewModel.isPinMode.value != true) }
    }

    override fun observeViewModel() {
        viewModel.isPinMode.observe(this) { pin ->
            binding.layoutPattern.isVisible = !pin
            binding.layoutInputCode.isVisible = pin
            binding.btnSwitchType.setText(if (pin) R.string.use_pattern else R.string.use_pin)
        }
        viewModel.step.observe(this) { step ->
            val pin = viewModel.isPinMode.value == true
            // Runs for every step, including SAVED and the current value delivered when observing
            // starts, so the input is cleared before the title changes.
            pinInput = ""
            binding.layoutCode.setProgress(0)
            val error = step == Step.TOO_SHORT || step == Step.MISMATCH
            binding.layoutCode.isError = error
            // On an error the drawn pattern stays in its error state; otherwise it is cleared for
            // the next entry.
            if (error) binding.layoutPattern.isErrorState = true else binding.layoutPattern.clearPattern()
            binding.tvTitle.setText(
                when (step) {
                    Step.ENTER -> if (pin) R.string.enter_new_pin else R.string.draw_new_pattern
                    Step.CONFIRM -> if (pin) R.string.confirm_pin else R.string.confirm_pattern
                    Step.TOO_SHORT -> R.string.pattern_too_short
                    Step.MISMATCH -> R.string.keys_do_not_match
                    Step.SAVED -> R.string.key_saved
                }
            )
            // The title is set to key_saved first; onKeySaved then shows the toast and leaves the
            // screen.
            if (step == Step.SAVED) onKeySaved()
        }
    }

    /** From settings the screen closes; on first run the choice of apps to lock follows. */
    private fun onKeySaved() {
        showToast(R.string.key_saved)
        if (intent.getBooleanExtra(EXTRA_FROM_SETTINGS, false)) finish()
        else launchActivity(Intent(this, ChooseAppFirstActivity::class.java), true)
    }

    companion object {
        private const val EXTRA_PIN_MODE = "pin_mode"
        private const val EXTRA_FROM_SETTINGS = "from_settings"

        /** [pinMode] starts with the PIN pad instead of the pattern; [fromSettings] changes an existing key. */
        fun newIntent(context: Context, pinMode: Boolean, fromSettings: Boolean): Intent =
            Intent(context, CreateNewKeyActivity::class.java)
                .putExtra(EXTRA_PIN_MODE, pinMode)
                .putExtra(EXTRA_FROM_SETTINGS, fromSettings)
    }
}
