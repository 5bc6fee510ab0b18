/*
 * Base for vault pages that list pictures or videos. Subclasses supply pageTag, which also serves
 * as placementName, and may override onMediaClick. initData builds the adapter and routes each tap
 * by the adapter's isSelectMode, which is read at tap time, so switching modes needs no rebuild.
 * In select mode a tap updates both the adapter's selection and the activity-scoped
 * VaultViewModel. updateMedia feeds new lists in and must run after initData, because it touches
 * binding.
 */
package com.wz.studio.features.hidephotoandvideo.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.wz.studio.appconfig.base.BaseFragment
import com.wz.studio.databinding.FragmentVaultMediaBinding
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.adapter.VaultMediaAdapter
import com.wz.studio.features.hidephotoandvideo.listener.VaultPageListener
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

/**
 * A vault page of pictures or videos in a grid. A tap opens the media ([onMediaClick]), or in
 * select mode selects it in the page and in the view model's selection.
 */
abstract class BaseVaultMediaFragment : BaseFragment<FragmentVaultMediaBinding>() {
    lateinit var sharedPref: SharedPref
    lateinit var adsSharedPref: AdsSharedPref

    abstract val pageTag: String
    /**
     * Scoped to the activity, so a selection toggled here is visible to other pages in the same
     * activity.
     */
    val viewModel: VaultViewModel by activityViewModels()
    var adapter: VaultMediaAdapter? = null
    var pageListener: VaultPageListener? = null

    override val placementName get() = pageTag

    override fun inflateBinding() = FragmentVaultMediaBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when the host lacks the interface, so pageListener is optional.
        pageListener = context as? VaultPageListener
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        adapter = VaultMediaAdapter(false).apply {
            onItemClickListener = { media, position ->
                if (isSelectMode) {
                    toggleSelection(media, position)
                    // Both selections are toggles, so calling only one leaves them out of step.
                    viewModel.toggleSelected(media)
                } else onMediaClick(media)
            }
        }
        binding.rcvMedia.adapter = adapter
    }

    open fun onMediaClick(media: VaultMapMedia) {}

    fun updateMedia(list: List<VaultMapMedia>?) {
        // Both null and empty show the empty label. An empty list also drops every selected item.
        binding.tvEmpty.isVisible = list.isNullOrEmpty()
        adapter?.updateData(null, list.orEmpty())
    }
}
