/*
 * Handles the rating dialog's buttons: action 0 closes it, and any other action marks the app as
 * rated and sends the user on according to the rating bar's value. Ratings of 4 or more open the
 * store page, first through the market scheme and then through a web link; lower ratings open the
 * feedback screen. The dialog is dismissed last in each branch.
 */
package com.wz.studio.features.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.wz.studio.features.setting.FeedbackActivity
import com.wzlibs.core.activities.CoreActivity

/** Handles the clicks of [RateUsDialog]; [action] tells which view was clicked. */
class RateUsClickListener(
    private val dialog: RateUsDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // This is saved before the rating is checked, so it is stored even when no app can
                // open the store page.
                dialog.sharedPref.setRated()
                // High ratings go to the store page, low ones to the feedback screen
                if (dialog.getBinding().ratingBar.rating >= 4) {
                    val appPackageName: String = dialog.requireContext().packageName
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                        // NO_HISTORY keeps the store page out of the back stack once the user
                        // leaves it; NEW_DOCUMENT with MULTIPLE_TASK opens it as a task of its
                        // own.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )

                        dialog.requireContext().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // This is the fallback when no app handles the market scheme; a failure
                        // here is caught and printed rather than thrown.
                        try {
                            dialog.requireContext().startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                                )
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    (dialog.requireActivity() as CoreActivity<*>).launchActivity(
                        FeedbackActivity.newIntent(dialog.requireContext()),
                        false
                    )
                }

                dialog.dismiss()
            }
        }
    }
}
