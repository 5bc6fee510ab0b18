/*
 * Loads the user's current purchases from the billing client into BillingManager. Running it sets
 * the purchase state to LOADING, queries in-app purchases and, only from that callback, queries
 * subscriptions, collecting both into one list. When the second answer arrives the list is stored,
 * the state set to LOADED and listeners notified on the main thread.
 */
package com.syrario

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueryPurchasesBlock(
    private val manager: BillingManager
) {
    fun run() {
        manager.purchasesState = BillingManager.QueryPurchaseState.LOADING
        val allPurchases = ArrayList<Purchase>()
        // In-app purchases first, then subscriptions; listeners get both together
        manager.queryPurchasesByType(
            manager.billingClient,
            BillingClient.ProductType.INAPP,
            object : QueryPurchaseListener {
                override fun onResponse(purchases: ArrayList<Purchase>) {
                    allPurchases.addAll(purchases)
                    // Nested so subscription results are appended after in-app ones; if either
                    // callback never comes, purchasesState stays LOADING.
                    manager.queryPurchasesByType(
                        manager.billingClient,
                        BillingClient.ProductType.SUBS,
                        object : QueryPurchaseListener {
                            override fun onResponse(purchases: ArrayList<Purchase>) {
                                allPurchases.addAll(purchases)
                                // The manager keeps the same list object that listeners receive,
                                // so a listener that changes it changes the stored purchases too.
                                manager.purchases = allPurchases
                                manager.purchasesState = BillingManager.QueryPurchaseState.LOADED
                                CoroutineScope(Dispatchers.Main).launch {
                                    manager.listeners.forEach {
                                        it.onPurchasesLoaded(allPurchases)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        )
    }
}
