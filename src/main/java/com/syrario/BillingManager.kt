/*
 * Owns one BillingClient for the app's consumable, one-time and subscription product ids, and
 * construction starts its connection. BillingSetupStateListener receives the setup result, and
 * onConnected starts QueryPurchasesBlock. The two query helpers report to the listener passed in,
 * or mark their state LOAD_FAILED on a non-OK response. Purchase updates from the billing flow go
 * to PurchasesResultBlock, while the listeners registered here receive billing events.
 */
package com.syrario

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.CopyOnWriteArrayList

class BillingManager(
    context: Context,
    productIds: List<String>,
    inAppIds: List<String>,
    subscriptionIds: List<String>
) {
    // productIds are consumables (consumed after purchase), inAppIds one-time (kept), subscriptionIds subscriptions
    val consumableProductIds: List<String> = productIds
    val inAppProductIds: List<String> = inAppIds
    val subsProductIds: List<String> = subscriptionIds

    /**
     * Set to true as each connection attempt starts; no method of this class clears it.
     */
    var isConnecting = false
    /**
     * Both states start at LOADING. The query callbacks below switch one to LOAD_FAILED on a
     * non-OK response, and in that case their listener is never called.
     */
    var productsState = QueryProductsState.LOADING
    var purchasesState = QueryPurchaseState.LOADING
    /**
     * productInfo reads the first entry, so the order of this list decides which product
     * purchase() sells; an empty list means purchase() does nothing.
     */
    var products = ArrayList<ProductInfo>()
    var purchases = ArrayList<Purchase>()
    /**
     * Iterators over a CopyOnWriteArrayList work on a snapshot. Removing a listener, as
     * BaseActivity.onPurchaseSuccess and onDestroy do, therefore does not disturb a pass over the
     * list already under way.
     */
    val listeners = CopyOnWriteArrayList<BillingListener>()

    /** The product offered to the user: the first one loaded (in-app products come first). */
    val productInfo: ProductInfo?
        get() = products.firstOrNull()

    /**
     * This must be built before init calls connect(), because Kotlin runs property initializers
     * and init blocks top to bottom; moving init above this line would start the connection on a
     * null client. Every purchase update goes to a new PurchasesResultBlock.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases -> PurchasesResultBlock(this, result, purchases).run() }
        .enablePendingPurchases()
        .build()

    init {
        connect()
    }

    /** Connects to billing (again after a failure); once connected, the purchases and products load. */
    fun connect() {
        isConnecting = true
        // Each call passes a new BillingSetupStateListener bound to this manager; the setup result
        // arrives asynchronously.
        billingClient.startConnection(BillingSetupStateListener(this))
    }

    fun addListener(listener: BillingListener) {
        listeners.add(listener)
    }

    fun onConnected() {
        // Starts the query chain in QueryPurchasesBlock, which is given this manager for its state
        // and callbacks.
        QueryPurchasesBlock(this).run()
    }

    fun queryProductDetails(
        billingClient: BillingClient,
        productType: String,
        productIds: List<String>,
        listener: QueryProductsListener
    ) {
        // The billing client rejects an empty product list
        if (productIds.isEmpty()) {
            listener.onResponse(emptyList())
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                // Builds one Product entry per id, all with the same productType; for example, ids
                // "a" and "b" give two entries of that type.
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            })
            .build()
        // Only an OK response reaches the listener, with the details as returned. On failure,
        // productsState becomes LOAD_FAILED and the listener never hears back.
        billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) listener.onResponse(productDetailsList)
            else productsState = QueryProductsState.LOAD_FAILED
        }
    }

    fun queryPurchasesByType(billingClient: BillingClient, productType: String, listener: QueryPurchaseListener) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // The purchases are copied into a new ArrayList to match QueryPurchaseListener's type. The
        // failure rule is the same as in queryProductDetails, but it sets purchasesState.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) listener.onResponse(ArrayList(purchases))
            else purchasesState = QueryPurchaseState.LOAD_FAILED
        }
    }

    /** Launches the billing flow for [productInfo]; the result comes to the listeners, [activity] among them where it is one. */
    fun purchase(activity: Activity) {
        // With no product loaded, no flow launches and no listener is told anything.
        val productDetails = productInfo?.productDetails ?: return
        // addIfAbsent keeps repeated taps from registering the same activity twice.
        if (activity is BillingListener) listeners.addIfAbsent(activity)
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        billingClient.launchBillingFlow(activity, params)
    }

    enum class QueryProductsState { LOADING, LOADED, LOAD_FAILED }

    enum class QueryPurchaseState { LOADING, LOADED, LOAD_FAILED }
}
