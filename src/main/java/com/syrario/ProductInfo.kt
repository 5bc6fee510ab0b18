/*
 * Holds a product's details; price is null without a one-time offer.
 */
package com.syrario

import com.android.billingclient.api.ProductDetails

class ProductInfo(val productDetails: ProductDetails) {
    val price: String?
        get() = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
}
