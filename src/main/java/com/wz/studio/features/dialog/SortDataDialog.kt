/*
 * Loads the stored sort type and order of the list named by sortBy into sortType and ascending,
 * then checks the matching radio buttons. Each button and radio gets a SortDataClickListener with
 * its index as action; the public fields and update methods let that listener change and redraw
 * the choice. Built through newInstance, which stores sortBy in the arguments.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.wz.studio.databinding.DialogSortDataBinding
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The sort options of list [sortBy] (0 pictures, 1 videos, 2 albums); OK stores them (SortDataClickListener). */
@AndroidEntryPoint
class SortDataDialog : Hilt_SortDataDialog<DialogSortDataBinding>() {
    val vaultViewModel: VaultViewModel by activityViewModels()
    /**
     * requireArguments throws if the dialog was built without newInstance.
     */
    val sortBy get() = requireArguments().getInt(ARG_SORT_BY)
    var sortType = 0
    var ascending = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSortDataBinding.inflate(inflater, container, false)

    override fun initViews() {
        sharedPref.run {
            // Any sortBy other than 0 and 1 reads the file options, so 2 (albums) and any other
            // value share them.
            sortType = when (sortBy) { 0 -> getPhotoSortType(); 1 -> getVideoSortType(); else -> getFileSortType() }
            ascending = when (sortBy) { 0 -> isPhotoSortAscending(); 1 -> isVideoSortAscending(); else -> isFileSortAscending() }
        }
        updateSortTypeViews()
        updateOrderViews()
    }

    override fun initListeners() = getBinding().run {
        // The action is the position in this list: 0 cancel, 1 OK, 2 date, 3 name, 4 size, 5
        // ascending, 6 descending. Reordering the list changes what each view does.
        listOf(btnCancel, btnOk, rbDate, rbName, rbSize, rbAscending, rbDescending).forEachIndexed { action, view ->
            view.setOnClickListener(SortDataClickListener(this@SortDataDialog, action))
        }
    }

    fun updateSortTypeViews() = getBinding().run {
        rbDate.isChecked = sortType == 0
        rbName.isChecked = sortType == 1
        rbSize.isChecked = sortType == 2
    }

    fun updateOrderViews() = getBinding().run {
        rbAscending.isChecked = ascending
        rbDescending.isChecked = !ascending
    }

    companion object {
        private const val ARG_SORT_BY = "arg_sort_by"

        fun newInstance(sortBy: Int) = SortDataDialog().apply { arguments = bundleOf(ARG_SORT_BY to sortBy) }
    }
}
