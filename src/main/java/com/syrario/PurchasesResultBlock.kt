/*
 * Handles the outcome of a purchase flow reported by the billing client. A null or empty purchase
 * list ends handling at once; otherwise the response code picks which listener callback fires. For
 * OK, only purchases in the PURCHASED state count: listeners hear of success once, then on IO
 * coroutines each consumable product is consumed and each unacknowledged purchase is acknowledged,
 * with the answer routed through AcknowledgeResponse. Cancel, error and already-owned codes map to
 * their own listener callbacks, and other codes are ignored.
 */
package com.syrario

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchasesResultBlock(
    private val manager: BillingManager,
    private val result: BillingResult,
    private val purchases: List<Purchase>?,
) {
    fun run() {
        purchases?.let {
            // The empty check comes before the response code, so even a USER_CANCELED or ERROR
            // result with an empty list notifies nobody.
            if (it.isEmpty()) return
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Pending purchases are not completed yet and are neither reported nor processed
                    val completedPurchases = purchases.filter { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    // Example: one PENDING and one PURCHASED purchase give one completed purchase,
                    // and each listener gets a single onPurchaseSuccess call.
                    if (completedPurchases.isEmpty()) return
                    // Success is reported synchronously in run, before any consume or acknowledge
                    // work has started or finished.
                    manager.listeners.forEach {
                        it.onPurchaseSuccess()
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        completedPurchases.forEach { purchase ->
                            Log.d("log_ConsumeParams", "billingResponseOk: $purchase")
                            // Only the first product id of a purchase is checked against the
                            // consumable list; a purchase with no products skips consumption but
                            // can still be acknowledged.
                            val productId = purchase.products.firstOrNull()
                            productId?.let {
                                // Only consumable products are consumed
                                if (manager.consumableProductIds.any { productId -> productId == it }) {
                                    // Consumption runs in its own coroutine and is not awaited, so
                                    // it and the acknowledge step below may finish in either
                                    // order.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val consumeParams = ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                        Log.d("log_ConsumeParams", "consumePurchase: $productId")
                                        manager.billingClient.consumePurchase(consumeParams)
                                    }
                                }
                            }
                            // Acknowledgement is sent for every completed purchase not yet
                            // acknowledged, whether consumable or not.
                            if (!purchase.isAcknowledged) {
                                val billingClient = manager.billingClient
                                CoroutineScope(Dispatchers.IO).launch {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        AcknowledgeResponse(manager, purchase, object : AcknowledgePurchaseListener {
                                            // The listener passed here does nothing, so no
                                            // follow-up work is attached to the acknowledgement
                                            // from this path.
                                            override fun onAcknowledged() {
                                            }
                                        })
                                    )
                                }
                            }
                        }
                    }
                }
                // USER_CANCELED, ERROR and ITEM_ALREADY_OWNED each notify listeners synchronously
                // without touching manager state; any other code is dropped without notice.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    manager.listeners.forEach {
                        it.onPurchaseCanceled()
                    }
                }
                BillingClient.BillingResponseCode.ERROR -> {
                    manager.listeners.forEach {
                        it.onPurchaseError()
                    }
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    manager.listeners.forEach {
                        it.onPurchaseAlreadyOwned()
                    }
                }
                else -> {

                }
            }
        }
    }
}
