// Stand-in for the Play billing client (com.android.billingclient:billing), which needs the Play
// Store service. It connects and answers unpaid; its state is kept in BillingStandIn.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(internal val purchasesUpdatedListener: PurchasesUpdatedListener) {
    /**
     * The connection here always succeeds on the next main-looper turn, and
     * onBillingServiceDisconnected is never called; the public client can fail or lose its
     * connection to Play.
     */
    fun startConnection(listener: BillingClientStateListener) = BillingStandIn.answer {
        BillingStandIn.clients.add(this)
        listener.onBillingSetupFinished(BillingStandIn.result(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        BillingStandIn.answer {
            val found = params.productList.mapNotNull { product ->
                BillingStandIn.products[product.productId]?.takeIf { it.productType == product.productType }
            }
            listener.onProductDetailsResponse(BillingStandIn.result(BillingResponseCode.OK), found)
        }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = BillingStandIn.answer {
        val owned = BillingStandIn.purchases.filter {
            BillingStandIn.products[it.products.first()]?.productType == params.productType
        }
        listener.onQueryPurchasesResponse(BillingStandIn.result(BillingResponseCode.OK), owned)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        BillingStandIn.answer {
            val owned = BillingStandIn.purchases
            val index = owned.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (index >= 0) owned[index] = owned[index].let { Purchase(it.purchaseToken, it.products, it.purchaseState, true) }
            val code = if (index >= 0) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
            listener.onAcknowledgePurchaseResponse(BillingStandIn.result(code))
        }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = BillingStandIn.answer {
        val removed = BillingStandIn.purchases.removeAll { it.purchaseToken == params.purchaseToken }
        val code = if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(BillingStandIn.result(code), params.purchaseToken)
    }

    /** No purchase screen here: the user cancels, unless the product is owned already. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val ids = params.productDetailsParamsList.map { it.productDetails.productId }
        val owned = BillingStandIn.purchases.any { purchase -> purchase.products.any { it in ids } }
        val result = BillingStandIn.result(
            if (owned) BillingResponseCode.ITEM_ALREADY_OWNED else BillingResponseCode.USER_CANCELED
        )
        BillingStandIn.answer { purchasesUpdatedListener.onPurchasesUpdated(result, null) }
        // This returns the final outcome at once. The public client returns OK when its purchase
        // screen opens and reports the outcome only to the listener.
        return result
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = apply { pendingPurchases = true }
        fun build(): BillingClient {
            require(pendingPurchases) { "Support for pending purchases must be enabled." }
            return BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
        }
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        /**
         * The context is ignored here; the public client uses it to reach the Play Store service.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
