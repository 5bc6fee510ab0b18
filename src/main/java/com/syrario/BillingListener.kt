package com.syrario

import com.android.billingclient.api.Purchase

/** Billing events, delivered on the main thread; override only what is needed. */
interface BillingListener {
    fun onSetupFinished() {}
    fun onProductsLoaded(products: ArrayList<ProductInfo>) {}
    fun onPurchasesLoaded(purchases: ArrayList<Purchase>) {}
    fun onPurchaseSuccess() {}
    fun onPurchaseCanceled() {}
    fun onPurchaseError() {}
    fun onPurchaseAlreadyOwned() {}
}
