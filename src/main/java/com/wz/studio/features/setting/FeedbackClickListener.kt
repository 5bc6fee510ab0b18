/*
 * Handles taps on the feedback screen, where the action number chosen at construction decides what
 * a tap does: go back, send the feedback by email, toggle one of five topic chips, or, for any
 * other number, open the image picker. Sending reads the state the activity holds (field text,
 * selected chip ids and picked image URIs), so chips and images must be chosen before the send tap
 * to be included.
 */
package com.wz.studio.features.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.codehelper.showToast

class FeedbackClickListener(val activity: FeedbackActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.goBack()
            }
            1 -> {
                var content = activity.binding.edtFeedback.text.toString()
                // Sending is refused only when both the text and the chip selection are empty;
                // picked images alone do not count.
                if (content.isEmpty() && this.activity.selectedChips.isEmpty()) {
                    showToast(activity, activity.getString(R.string.feed_back_gmail))
                    return
                }

                val emailIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:"))
                val emails = arrayOf(activity.getString(R.string.link_email))
                var emailSubject = "Feedback-App Lock"
                try {
                    // If formatting the subject throws, the fixed subject set above is kept.
                    emailSubject = activity.getString(R.string.feedback_title, activity.getString(R.string.app_name))
                } catch (e: Exception) {
                }
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                emailIntent.action = Intent.ACTION_SEND_MULTIPLE
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Selected chip labels are prepended to the message text
                for (chip in this.activity.selectedChips)
                    // Each chip goes in front of the text built so far, so the last selected chip
                    // ends up first; chips A then B with text "slow" give "B - A - slow".
                    content = "${activity.getString(chip)} - $content"
                emailIntent.putExtra(Intent.EXTRA_TEXT, content)
                // This clears the mailto URI given to the constructor and sets an image MIME type
                // instead.
                emailIntent.setDataAndType(null, "image/*")

                if (activity.imageUris.isNotEmpty())
                    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, activity.imageUris)
                try {
                    // If no app can take the chooser, a generic error toast is shown.
                    activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.feedback)))
                } catch (ex: Exception) {
                    showToast(activity, activity.getString(R.string.error_common))
                }

            }
            2 -> {
                // Actions 2 to 6 each pass one chip's string resource id, the same kind of id the
                // send branch later resolves from selectedChips.
                activity.toggleChip(R.string.chip_0)
            }
            3 -> {
                activity.toggleChip(R.string.chip_1)
            }
            4 -> {
                activity.toggleChip(R.string.chip_2)
            }
            5 -> {
                activity.toggleChip(R.string.chip_3)
            }
            6 -> {
                activity.toggleChip(R.string.chip_4)
            }
            else -> {
                // When pickImageLauncher is null, the tap does nothing.
                activity.pickImageLauncher?.launch("image/*")
            }
        }
    }
}
