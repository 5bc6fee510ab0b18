/*
 * Shows a loading message with both buttons hidden, waits one second, and then asks the injected
 * AdInterstitialManager to show an ad. When the ad manager's callback fires, the host activity is
 * told the ad is done and the dialog closes. Cancelling the dialog sends a separate callback to
 * the same listener.
 */
package com.wz.studio.features.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ads.admob.interstitial_ads.AdInterstitialManager
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wzlibs.core.commons.gone
import dagger.hilt.android.AndroidEntryPoint

/** Shows "loading ad" for a moment, then the interstitial; reports to the screen when the ad is done or the wait is cancelled. */
@AndroidEntryPoint
class LoadingAdDialog : Hilt_LoadingAdDialog<DialogLockMessageBinding>() {

    lateinit var adInterstitialManager: AdInterstitialManager

    /**
     * Looked up on every use, so it always reflects the activity the dialog is currently attached
     * to; hosts that do not implement the interface get no callbacks.
     */
    private val listener get() = activity as? LoadingAdDialogListener

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        getBinding().tvMessage.setText(R.string.loading_ad)
        getBinding().btnCancel.gone()
        getBinding().btnOk.gone()
        // The delay is 1000 ms. The isAdded check stops requireActivity from throwing if the
        // dialog was removed during the wait; in that case no ad is requested.
        getBinding().root.postDelayed({
            // The lambda runs when showAd reports back; dismissAllowingStateLoss lets the dialog
            // close even if the host's state has already been saved by then.
            if (isAdded) adInterstitialManager.showAd(requireActivity()) {
                listener?.onLoadingAdDismissed()
                dismissAllowingStateLoss()
            }
        }, 1000)
    }

    /**
     * Runs only when the dialog is cancelled, for example by the back key, and not when it is
     * dismissed after the ad.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onLoadingAdCancelled()
    }

    interface LoadingAdDialogListener {
        fun onLockAdRequested()
        fun onLoadingAdDismissed()
        fun onLoadingAdCancelled()
    }
}
