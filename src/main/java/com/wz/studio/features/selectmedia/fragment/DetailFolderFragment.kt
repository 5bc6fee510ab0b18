/*
 * Grid of the picker that shares the host activity's MediaLocalViewModel through
 * activityViewModels. The selection it toggles is therefore the one the activity counts and
 * returns. It redraws the whole grid whenever the media list or the selection changes.
 */
package com.wz.studio.features.selectmedia.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.FragmentVaultMediaBinding
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.selectmedia.MediaLocalViewModel
import com.wz.studio.features.selectmedia.adapter.MediaLocalAdapter
import dagger.hilt.android.AndroidEntryPoint

/** The picker's grid: every device photo or video the host's [MediaLocalViewModel] lists; a tap chooses or unchooses one. */
@AndroidEntryPoint
class DetailFolderFragment : Hilt_DetailFolderFragment<FragmentVaultMediaBinding>() {
    lateinit var sharedPref: SharedPref
    private val viewModel: MediaLocalViewModel by activityViewModels()

    override fun inflateBinding() = FragmentVaultMediaBinding.inflate(layoutInflater)

    override fun initData(view: View, savedInstanceState: Bundle?) {
        val adapter = MediaLocalAdapter()
        adapter.onItemClick = viewModel::toggle
        // The check-mark callback ignores the two counts, so both kinds of tap end in toggle.
        adapter.onItemSelect = { item, _, _ -> viewModel.toggle(item) }
        binding.rcvMedia.adapter = adapter
        // Observers follow the view's lifecycle and stop when the view is destroyed. The empty
        // text shows only once a loaded list turns out empty.
        viewModel.media.observe(viewLifecycleOwner) {
            binding.tvEmpty.isVisible = it.isEmpty()
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel.selected.observe(viewLifecycleOwner) {
            adapter.selectedItems = it
            adapter.notifyDataSetChanged()
        }
    }
}
