/*
 * Routes clicks on the trash screen's controls by action index: go back, toggle select-all on the
 * trash adapter, or open the delete or restore dialog, which handles the rest.
 */
package com.wz.studio.features.hidephotoandvideo.fragment

import android.view.View
import com.wz.studio.features.dialog.DeleteVaultDialog
import com.wz.studio.features.dialog.RestoreTrashDialog

class TrashClickListener(private val fragment: TrashFragment, private val actionIndex: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            when (actionIndex) {
                0 -> {
                    onBack()
                }

                1 -> {
                    // With no adapter, the select-all tap does nothing.
                    trashAdapter?.let {
                        // If every item is already selected, the tap clears the selection;
                        // otherwise it selects all. For example, 3 of 5 selected becomes 5 of 5,
                        // and 5 of 5 becomes 0.
                        val isCancel = it.selectedItems.size == it.items.size
                        it.selectedItems.apply {
                            clear()
                            if (!isCancel) addAll(it.items)
                            // Runs after the list is rebuilt, so the callback sees the final
                            // selection.
                            it.onSelectionChanged?.invoke()
                            it.notifyDataSetChanged()
                        }
                    }
                }

                2 -> {
                    DeleteVaultDialog().showDialog(childFragmentManager, "DeleteVaultDialog")
                }

                else -> {
                    RestoreTrashDialog().showDialog(childFragmentManager, "RestoreTrashDialog")
                }
            }
        }
    }
}
