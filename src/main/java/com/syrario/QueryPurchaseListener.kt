/*
 * Callback for BillingManager.queryPurchasesByType; it is called only on an OK response.
 */
package com.syrario

import com.android.billingclient.api.Purchase

fun interface QueryPurchaseListener {
    fun onResponse(purchases: ArrayList<Purchase>)
}
