/*
 * Drives a sort dialog whose chosen type and order stay on the dialog until they are confirmed.
 * Actions 2 to 4 pick sort type 0, 1 or 2, action 5 sets ascending and any other unlisted value
 * sets descending, each redrawing only its own views. Action 1 writes both choices to shared
 * preferences and notifies the view model, and action 0 closes without saving.
 */
package com.wz.studio.features.dialog

import android.view.View
import com.wz.studio.features.hidephotoandvideo.event.UpdateSortOptionEvent

/** Handles the clicks of [SortDataDialog]; [action] tells which view was clicked. */
class SortDataClickListener(
    private val dialog: SortDataDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // Saves the chosen sort options for the list the dialog was opened for
                when (dialog.sortBy) {
                    0 -> {
                        dialog.sharedPref.setPhotoSortType(dialog.sortType)
                        dialog.sharedPref.setPhotoSortAscending(dialog.ascending)
                    }

                    1 -> {
                        dialog.sharedPref.setVideoSortType(dialog.sortType)
                        dialog.sharedPref.setVideoSortAscending(dialog.ascending)
                    }

                    2 -> {
                        dialog.sharedPref.setFileSortType(dialog.sortType)
                        dialog.sharedPref.setFileSortAscending(dialog.ascending)
                    }
                }
                // This runs after the writes, so the preferences already hold the new choice when
                // the event is sent; a sortBy outside 0 to 2 saves nothing but still sends the
                // event.
                dialog.vaultViewModel.onEvent(UpdateSortOptionEvent(dialog.sortBy))
                dialog.dismiss()
            }

            2 -> {
                dialog.sortType = 0
                dialog.updateSortTypeViews()
            }

            3 -> {
                dialog.sortType = 1
                dialog.updateSortTypeViews()
            }

            4 -> {
                dialog.sortType = 2
                dialog.updateSortTypeViews()
            }

            5 -> {
                dialog.ascending = true
                dialog.updateOrderViews()
            }

            else -> {
                dialog.ascending = false
                dialog.updateOrderViews()
            }
        }
    }
}
