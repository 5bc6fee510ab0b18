/*
 * Forwards a view click to one of the adapter's optional callbacks, picked by type; if that
 * callback is null, the click does nothing.
 */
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
        when (type) {
            0 -> {
                adapter.onItemClick?.invoke(data)
            }
            else -> {
                // Any type other than 0 comes here; both counts are read when the click happens,
                // so they reflect the adapter's current selection and item list.
                adapter.onItemSelect?.invoke(
                    data,
                    adapter.selectedItems.size,
                    adapter.items.size
                )
            }
        }

    }
}
