// Stand-in for the Play billing client's Kotlin extensions (com.android.billingclient:billing-ktx).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val result = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { billingResult, purchaseToken -> result.complete(ConsumeResult(billingResult, purchaseToken)) }
    return result.await()
}
