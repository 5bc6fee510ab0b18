/*
 * Handles taps on a media preview screen. Each listener is bound to one action index. On click it
 * acts on the fragment's current media through the shared view model, then closes the screen with
 * onBack.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.view.View
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideMediaEvent

class PreviewVaultMediaClickListener(
    private val fragment: PreviewVaultMediaFragment,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            when (actionIndex) {
                // Indices 0 and 1 behave the same: they return without touching the media.
                0 -> {
                    onBack()
                }

                1 -> {
                    onBack()
                }

                2 -> {
                    // Publishes the previewed media, which may be null, to observers of
                    // selectedMediaEvent before leaving.
                    viewModel.selectedMediaEvent.value = media
                    onBack()
                }

                3 -> {
                    // When media is null nothing runs, not even onBack, so the screen stays open.
                    media?.apply {
                        viewModel.onEvent(
                            UnHideMediaEvent(
                                if (isVideo) 1 else 0,
                                requireContext(),
                                arrayListOf(this)
                            )
                        )
                        onBack()
                    }
                }

                else -> {
                    media?.apply {
                        viewModel.onEvent(
                            MoveToTrashMediaEvent(
                                arrayListOf(this),
                                if (isVideo) 1 else 0
                            )
                        )
                        onBack()
                    }
                }
            }
        }
    }
}
