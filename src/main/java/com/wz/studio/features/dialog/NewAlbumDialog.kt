/*
 * Asks for an album name, with the title, prefilled name and cancelability all taken from the
 * arguments. OK trims the text; a blank name keeps the dialog open. For a non-zero id, the album
 * is renamed through the activity-scoped VaultViewModel. In every case the name then goes to the
 * listener and the dialog closes.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogConfirmBinding
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Asks for an album name: a new album (id 0) or a new name for album [ARG_ID], which OK stores. */
@AndroidEntryPoint
class NewAlbumDialog : Hilt_NewAlbumDialog<DialogConfirmBinding>() {
    /**
     * A fun interface, so callers can pass a lambda; it receives the trimmed name for both
     * creating and renaming.
     */
    fun interface NewAlbumDialogListener {
        fun onNewAlbumName(newName: String)
    }

    /** Set by the caller, else the parent fragment when it listens. */
    var listener: NewAlbumDialogListener? = null
        get() = field ?: parentFragment as? NewAlbumDialogListener
    /**
     * Scoped to the activity, so the rename reaches the same VaultViewModel that other fragments
     * of that activity use.
     */
    private val vaultViewModel by activityViewModels<VaultViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.inflate(inflater, container, false)

    override fun initViews() {
        val args = requireArguments()
        // Set from the arguments, so a caller can force a name by passing cancelable = false,
        // which turns off the back key and outside taps.
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        // Id 0 selects the new-album title; any other id selects the rename title.
        getBinding().tvMessage.setText(if (args.getInt(ARG_ID) == 0) R.string.new_album else R.string.rename)
        // Of the shown dialogs that use the confirm layout, only this one turns the name field on.
        getBinding().edtName.isVisible = true
        getBinding().edtName.setText(args.getString(ARG_NAME))
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        getBinding().btnOk.setOnClickListener {
            // Surrounding spaces are removed, so "  Trip " becomes "Trip" and a name made only of
            // spaces becomes empty.
            val name = getBinding().edtName.text.toString().trim()
            // An empty name does nothing: the dialog stays open and neither the view model nor the
            // listener is called.
            if (name.isNotEmpty()) {
                // newInstance(5, "Old", true) followed by OK with "New" calls renameAlbum(5,
                // "New") and then onNewAlbumName("New"); with id 0, only the listener is called.
                requireArguments().getInt(ARG_ID).let { if (it != 0) vaultViewModel.renameAlbum(it, name) }
                listener?.onNewAlbumName(name)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_ID = "arg_album_id"
        private const val ARG_NAME = "arg_album_name"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Stores the id, name and cancel flag in the arguments, so they survive recreation; pass
         * id 0 and an empty or suggested name to create an album.
         */
        fun newInstance(albumId: Int, albumName: String, cancelable: Boolean) = NewAlbumDialog().apply {
            arguments = bundleOf(ARG_ID to albumId, ARG_NAME to albumName, ARG_CANCELABLE to cancelable)
        }
    }
}
