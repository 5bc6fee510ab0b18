// Stand-in for the Play billing client (com.android.billingclient:billing): a product's details.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String, formattedPrice: String) {
    /** Only one-time (in-app) products have one; subscriptions price their offers instead. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails(formattedPrice) else null

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
}
