/*
 * A progress dialog base that shows the message string given to its constructor. The four
 * subclasses differ only in that message: un-hiding, moving to trash, restoring and deleting.
 */
package com.wz.studio.features.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogProgressBinding

/** Shown by VaultActivity while a long vault action runs, dismissed when it ends. */
abstract class VaultProgressDialog(@StringRes private val message: Int) : BaseDialogFragment<DialogProgressBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogProgressBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Back presses and outside taps cannot close it, so it stays until the code dismisses it.
        isCancelable = false
        getBinding().tvMessage.setText(message)
    }
}

class UnHideFileDialog : VaultProgressDialog(R.string.un_hiding)

class MoveToTrashDialog : VaultProgressDialog(R.string.moving_to_trash)

class RestoreDialog : VaultProgressDialog(R.string.restoring)

class DeleteFromTrashDialog : VaultProgressDialog(R.string.deleting)
