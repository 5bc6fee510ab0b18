/*
 * Callback for BillingManager.queryProductDetails; it gets an empty list when there are no ids.
 */
package com.syrario

import com.android.billingclient.api.ProductDetails

fun interface QueryProductsListener {
    fun onResponse(productDetailsList: List<ProductDetails>)
}
