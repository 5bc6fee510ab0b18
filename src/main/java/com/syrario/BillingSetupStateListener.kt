/*
 * Reacts to the billing client's setup callbacks by updating the BillingManager's connection and
 * loading state. On a successful setup it tells the manager it is connected, then on an IO
 * coroutine fetches product details for the in-app and consumable ids together, then for the
 * subscription ids, wrapping each result in ProductInfo. Only after both queries answer are the
 * products stored, the state set to LOADED and listeners told on the main thread. A failed setup
 * marks both product and purchase loading as failed and reports setup finished to listeners.
 */
package com.syrario

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingSetupStateListener(private val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Cleared on both success and failure before any other work, since the connection attempt
        // has ended either way.
        manager.isConnecting = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                manager.onConnected()
                CoroutineScope(Dispatchers.IO).launch {
                    manager.productsState = BillingManager.QueryProductsState.LOADING
                    val allProducts = ArrayList<ProductInfo>()
                    val inappsProductIds = ArrayList<String>()
                    inappsProductIds.addAll(manager.inAppProductIds)
                    // Consumables are queried as INAPP products too, so both id lists go into one
                    // request.
                    inappsProductIds.addAll(manager.consumableProductIds)
                    // In-app products first, then subscriptions; listeners get both together
                    manager.queryProductDetails(
                        manager.billingClient,
                        BillingClient.ProductType.INAPP,
                        inappsProductIds,
                        object : QueryProductsListener {
                            override fun onResponse(productDetailsList: List<ProductDetails>) {
                                productDetailsList.forEach {
                                    allProducts.add(ProductInfo(it))
                                }
                                // The subscription query starts only inside the in-app callback,
                                // so allProducts already holds the in-app entries when
                                // subscriptions are appended; if the first callback never fires,
                                // productsState stays LOADING.
                                manager.queryProductDetails(
                                    manager.billingClient,
                                    BillingClient.ProductType.SUBS,
                                    manager.subsProductIds,
                                    object : QueryProductsListener {
                                        override fun onResponse(productDetailsList: List<ProductDetails>) {
                                            productDetailsList.forEach {
                                                allProducts.add(ProductInfo(it))
                                            }
                                            // Stored and marked LOADED only here, once both lists
                                            // have been added.
                                            manager.products = allProducts
                                            manager.productsState =
                                                BillingManager.QueryProductsState.LOADED
                                            // Listeners are notified on the main dispatcher rather
                                            // than on the thread that delivered the query
                                            // callback.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                manager.listeners.forEach {
                                                    it.onProductsLoaded(allProducts)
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
            else -> {
                // On any non-OK setup code nothing is queried, so both states are marked failed to
                // end any wait on them; listeners then get onSetupFinished instead of
                // onProductsLoaded.
                manager.productsState = BillingManager.QueryProductsState.LOAD_FAILED
                manager.purchasesState = BillingManager.QueryPurchaseState.LOAD_FAILED
                CoroutineScope(Dispatchers.Main).launch {
                    manager.listeners.forEach {
                        it.onSetupFinished()
                    }
                }
            }
        }
    }
    /**
     * A disconnect only clears the connecting flag; no reconnect is started here.
     */
    override fun onBillingServiceDisconnected() {
        manager.isConnecting = false
    }
}
