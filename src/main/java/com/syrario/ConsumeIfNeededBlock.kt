/*
 * Consumes one purchase without any check, building consume params from its token and awaiting the
 * billing client's suspending consumePurchase; the result is not used.
 */
package com.syrario

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

class ConsumeIfNeededBlock(
    private val purchase: Purchase,
    private val manager: BillingManager
) {
    suspend fun run() {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        manager.billingClient.consumePurchase(consumeParams)
    }
}
