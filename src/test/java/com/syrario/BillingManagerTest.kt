/*
 * Drives BillingManager against BillingStandIn, which registers three in-app products, and records
 * each listener callback as a string in events. setUp resets BillingStandIn and builds a manager
 * asking for "coins", "premium" and "unlisted". It then waits until both products and an empty
 * purchase list are reported, so every test starts after loading. Tests add purchases to
 * BillingStandIn and poll with waitFor, which runs the main looper through Steps.until and fails
 * with the recorded events if the condition never holds.
 */
package com.syrario

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.wz.studio.Steps.until
import com.wz.studio.features.data.ads.AdsSharedPrefImpl
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.pay.BillingConfigRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BillingManager and the premium state against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * A getter, so the application is read on each use rather than when the instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()
    private val recorder = object : BillingListener {
        override fun onProductsLoaded(products: ArrayList<ProductInfo>) { events += "products" }
        // The size is part of the string, so "purchases 0" marks a loaded but empty list.
        override fun onPurchasesLoaded(purchases: ArrayList<Purchase>) { events += "purchases ${purchases.size}" }
        override fun onPurchaseSuccess() { events += "success" }
    }
    private lateinit var manager: BillingManager

    @Before
    fun setUp() {
        // Clears products and purchases left by an earlier test before registering this test's
        // products.
        BillingStandIn.reset()
        BillingStandIn.registerProduct("premium", ProductType.INAPP, "$4.99")
        BillingStandIn.registerProduct("coins", ProductType.INAPP, "$0.99")
        BillingStandIn.registerProduct("other", ProductType.INAPP, "$1.99")
        manager = newManager().apply { addListener(recorder) }
        waitFor { "products" in events && "purchases 0" in events }
    }

    /**
     * "unlisted" is asked for but never registered, and "other" is registered but not asked for,
     * so only premium and coins are expected to come back.
     */
    private fun newManager() = BillingManager(context, listOf("coins"), listOf("premium", "unlisted"), emptyList())

    private fun waitFor(done: () -> Boolean) = until(message = { "timed out; events: $events" }, check = done)

    private fun ownedPurchases(): List<Purchase> {
        var owned: List<Purchase>? = null
        // The result arrives through a callback, so owned stays null until waitFor has run the
        // looper far enough.
        manager.queryPurchasesByType(manager.billingClient, ProductType.INAPP) { owned = it }
        waitFor { owned != null }
        return owned!!
    }

    @Test
    fun inAppProductsComeFirst() {
        assertEquals(listOf("premium", "coins"), manager.products.map { it.productDetails.productId })
    }

    @Test
    fun purchaseIsReportedAcknowledgedAndConsumableConsumed() {
        BillingStandIn.addPurchase("premium")
        BillingStandIn.addPurchase("coins")
        // One success per purchase; afterwards only premium stays owned and acknowledged, because
        // coins is passed as the consumable list and gets consumed.
        waitFor { events.count { it == "success" } == 2 && ownedPurchases().let { it.size == 1 && it[0].isAcknowledged } }
        assertEquals(listOf("premium"), ownedPurchases().single().products)
    }

    @Test
    fun premiumFollowsPurchases() {
        // isAdsRemoved starts true, so the first wait shows that premium reads false with no
        // purchase loaded, despite the stored flag.
        val prefs = SharedPreferencesApp(context).apply { isAdsRemoved = true }
        val repository = BillingConfigRepositoryImpl(prefs, AdsSharedPrefImpl(context), newManager())
        waitFor { !repository.isPremium() } // no purchase loaded
        BillingStandIn.addPurchase("premium", acknowledged = true)
        waitFor { repository.isPremium() }
        prefs.isAdsRemoved = false
        // Kept only for its effect on prefs; BillingStandIn still holds the acknowledged premium
        // purchase, since it is reset only in setUp.
        BillingConfigRepositoryImpl(prefs, AdsSharedPrefImpl(context), newManager())
        waitFor { prefs.isAdsRemoved } // restored from the owned purchase at the next start
    }
}
