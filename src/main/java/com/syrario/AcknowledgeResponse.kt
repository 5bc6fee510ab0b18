/*
 * Receives the billing client's answer to a purchase acknowledgement. Only an OK response is acted
 * on: it runs AcknowledgeResultBlock with the listener and the billing result.
 */
package com.syrario

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class AcknowledgeResponse(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val listener: AcknowledgePurchaseListener
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Any other response code is dropped, so the listener is not called.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AcknowledgeResultBlock(listener, billingResult).run()
        }
    }
}
