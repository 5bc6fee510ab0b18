/*
 * Shows the lock-message layout with the app's name in the unlock text; cancel and OK get
 * UnlockAppClickListener actions 0 and 1. newInstance puts the app into the arguments as a
 * Parcelable, so the app is still there when the fragment is recreated.
 */
package com.wz.studio.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.firstlock.model.AppInformation
import dagger.hilt.android.AndroidEntryPoint

/** Asks before a locked app is unlocked; the screen that opened it unlocks the app. */
@AndroidEntryPoint
class UnlockAppDialog : Hilt_UnlockAppDialog<DialogLockMessageBinding>() {

    /**
     * Null when the dialog has no arguments or no app under ARG_APP, as when it was built without
     * newInstance.
     */
    val appInfo: AppInformation? get() = arguments?.getParcelable(ARG_APP)

    val listener get() = activity as? UnlockAppDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.text = getString(R.string.unlock_app_des, appInfo?.appName)
        getBinding().btnOk.setText(R.string.unlock_app)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener(UnlockAppClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(UnlockAppClickListener(this, 1))
    }

    interface UnlockAppDialogListener {
        fun unlockApp(appInformation: AppInformation)

        /**
         * Defaults to unlockApp, so implementers only need to supply unlockApp.
         */
        fun onUnlockApp(appInformation: AppInformation) = unlockApp(appInformation)
    }

    companion object {
        private const val ARG_APP = "app"

        fun newInstance(app: AppInformation) = UnlockAppDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_APP, app) }
        }
    }
}
