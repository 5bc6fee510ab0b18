// Stand-in for the Play billing client (com.android.billingclient:billing): an owned purchase.
package com.android.billingclient.api

class Purchase internal constructor(
    val purchaseToken: String,
    val products: List<String>,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
