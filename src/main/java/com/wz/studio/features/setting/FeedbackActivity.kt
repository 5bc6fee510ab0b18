/*
 * A feedback screen that gathers typed text, chosen topic chips and picked images. Every click
 * here goes to FeedbackClickListener with an action number: 0 back, 1 send, 2 to 6 the chips in
 * list order, and 7 add image. selectedChips and imageUris are public so that listener can read
 * the choices.
 */
package com.wz.studio.features.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.applock.lockapps.password.guard.applocker.R
import com.google.android.material.chip.Chip
import com.wz.studio.databinding.ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

/** Feedback by email: typed text, chosen topics (chips) and picked images; FeedbackClickListener sends it. */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    /**
     * Order matters: a chip's action is 2 plus its index here, and toggleChip finds its view by
     * the same index, so chip_2 gives action 4 and child 2.
     */
    private val chips = listOf(R.string.chip_0, R.string.chip_1, R.string.chip_2, R.string.chip_3, R.string.chip_4)
    /**
     * Holds string resource ids. LinkedHashSet keeps the order topics were picked and holds each
     * at most once.
     */
    val selectedChips = LinkedHashSet<Int>()
    val imageUris = ArrayList<Uri>()
    /**
     * A cancelled pick returns null and adds nothing; the same image picked twice is added twice.
     */
    var pickImageLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { imageUris.add(it) } }

    override fun inflateBinding(): ViewBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        chips.forEachIndexed { index, text ->
            binding.chipGroup.addView(Chip(this).apply {
                setText(text)
                isCheckable = true
                setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 2 + index))
            })
        }
    }

    override fun setListeners() {
        binding.btnBack.setOnClickListener(FeedbackClickListener(this, 0))
        binding.btnSend.setOnClickListener(FeedbackClickListener(this, 1))
        binding.btnAddImage.setOnClickListener(FeedbackClickListener(this, 7))
    }

    /** Selects or unselects the topic [chip] (its text). */
    fun toggleChip(@StringRes chip: Int) {
        // A false remove means the chip was not selected, so it is added; a first tap adds and a
        // second removes. The check state is then set from the set, so the view and the set agree
        // even after the checkable chip has toggled itself.
        if (!selectedChips.remove(chip)) selectedChips.add(chip)
        (binding.chipGroup.getChildAt(chips.indexOf(chip)) as Chip).isChecked = chip in selectedChips
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, FeedbackActivity::class.java)
    }
}
