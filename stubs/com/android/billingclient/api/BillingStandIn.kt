// Stand-in for the Play billing client (com.android.billingclient:billing): the Play Store's side.
// It holds the products a test registered and the purchases a test added; the clients read and
// change them. Answers come on the main thread, as the real client's do. Only tests call the
// public members here.
package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import java.util.UUID

object BillingStandIn {
    internal val products = LinkedHashMap<String, ProductDetails>()
    internal val purchases = ArrayList<Purchase>()
    /** A client that connects again is still one client. */
    internal val clients = LinkedHashSet<BillingClient>()

    fun registerProduct(productId: String, productType: String, formattedPrice: String) {
        products[productId] = ProductDetails(productId, productType, formattedPrice)
    }

    /** Records a purchase of a registered product and reports it to the connected clients. */
    fun addPurchase(productId: String, acknowledged: Boolean = false): Purchase {
        require(productId in products) { "Unknown product $productId" }
        val purchase = Purchase(UUID.randomUUID().toString(), listOf(productId), Purchase.PurchaseState.PURCHASED, acknowledged)
        purchases.add(purchase)
        val ok = result(BillingClient.BillingResponseCode.OK)
        clients.toList().forEach { answer { it.purchasesUpdatedListener.onPurchasesUpdated(ok, listOf(purchase)) } }
        return purchase
    }

    fun reset() {
        products.clear()
        purchases.clear()
        clients.clear()
    }

    internal fun answer(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun result(code: Int) = BillingResult(code)
}
