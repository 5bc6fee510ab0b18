package app.media.click

import android.view.View
import com.wz.studio.features.selectmedia.adapter.MediaLocalAdapter
import com.wz.studio.features.selectmedia.model.MediaLocal

class MediaLocalClickListener(
    val adapter: MediaLocalAdapter,
    val data: MediaLocal,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only type 0 reports a plain click; any other value is treated as a selection.
        when (type) {
            0 -> {
                val event = adapter.onItemClick
                if (event != null) {
                    event(data)
                }
            }
            else -> {
                val event = adapter.onItemSelect
                if (event != null) {
                    // Counts are read at click time, so they reflect the adapter's current state.
                    event(
                        data,
                        adapter.selectedItems.size,
                        adapter.items.size
                    )
                }
            }
        }

    }
}
