/*
 * Takes the album id and name from its arguments: the name goes into the message, and the id is
 * handed back to the parent fragment on OK. Cancel only closes the dialog.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogConfirmBinding
import dagger.hilt.android.AndroidEntryPoint

/** Confirms deleting an album with its media; the parent fragment hears the answer. */
@AndroidEntryPoint
class DeleteVaultAlbumDialog : Hilt_DeleteVaultAlbumDialog<DialogConfirmBinding>() {
    /**
     * For the parent fragment to implement; it receives the id that was passed to newInstance.
     */
    interface DeleteVaultAlbumDialogListener {
        fun onDeleteAlbum(albumId: Int)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.inflate(inflater, container, false)

    override fun initViews() {
        // The album name is inserted into the delete_album_value string; requireArguments throws
        // if the dialog was not built with newInstance.
        getBinding().tvMessage.text = getString(R.string.delete_album_value, requireArguments().getString(ARG_NAME))
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        // The id is read from the arguments at click time, so it is still correct after the dialog
        // is recreated; without a listening parent fragment, OK only closes the dialog.
        getBinding().btnOk.setOnClickListener {
            (parentFragment as? DeleteVaultAlbumDialogListener)?.onDeleteAlbum(requireArguments().getInt(ARG_ID))
            dismiss()
        }
    }

    companion object {
        private const val ARG_ID = "arg_album_id"
        private const val ARG_NAME = "arg_album_name"

        /**
         * newInstance(7, "Trips") stores 7 and "Trips"; on OK, onDeleteAlbum(7) is called.
         */
        fun newInstance(albumId: Int, albumName: String) = DeleteVaultAlbumDialog().apply {
            arguments = bundleOf(ARG_ID to albumId, ARG_NAME to albumName)
        }
    }
}
