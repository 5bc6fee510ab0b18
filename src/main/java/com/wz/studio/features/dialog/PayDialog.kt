/*
 * Shows the price taken from its arguments. Cancel only closes the dialog. Buy raises
 * LockProvider.ignoreNextLock, starts a purchase through the host BaseActivity's billingManager,
 * then closes.
 */
package com.wz.studio.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.BaseActivity
import com.wz.studio.appconfig.base.BaseDialogFragment
import com.wz.studio.databinding.DialogLockMessageBinding
import com.wz.studio.features.lockapp.provider.LockProvider

/** The premium offer: shows the price; buying starts the billing flow of the host screen's billing manager. */
class PayDialog : BaseDialogFragment<DialogLockMessageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLockMessageBinding.inflate(inflater, container, false)

    override fun initViews() {
        // A missing or null price shows as empty text in the pay_des message.
        getBinding().tvMessage.text = getString(R.string.pay_des, arguments?.getString(ARG_PRICE).orEmpty())
        getBinding().btnOk.setText(R.string.buy_now)
    }

    override fun initListeners() {
        getBinding().btnCancel.setOnClickListener { dismiss() }
        getBinding().btnOk.setOnClickListener {
            // The flag is raised before purchase is called, so it is already set when the billing
            // flow opens over the app. It is set even when the host is not a BaseActivity and
            // nothing is bought.
            LockProvider.ignoreNextLock = true
            (activity as? BaseActivity<*>)?.let { it.billingManager.purchase(it) }
            dismiss()
        }
    }

    companion object {
        private const val ARG_PRICE = "price"

        /**
         * The price is the one-time offer's formatted price, or null when the product has no
         * one-time offer.
         */
        fun newInstance(productDetails: ProductDetails) =
            newInstance(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)

        /**
         * Stores the price string in the arguments, so the message can be rebuilt after
         * recreation.
         */
        fun newInstance(price: String?) = PayDialog().apply {
            arguments = Bundle().apply { putString(ARG_PRICE, price) }
        }
    }
}
