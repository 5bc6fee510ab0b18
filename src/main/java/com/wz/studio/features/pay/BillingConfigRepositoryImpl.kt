/*
 * Keeps the premium flag in step with the purchases the billing library reports, and answers
 * isPremium from that stored flag. The last known state therefore holds across launches until
 * purchases load again.
 */
package com.wz.studio.features.pay

import com.android.billingclient.api.Purchase
import com.syrario.BillingListener
import com.syrario.BillingManager
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref

/** Premium follows the owned purchases and is kept in [SharedPref.isAdsRemoved]. */
class BillingConfigRepositoryImpl(
    private val sharedPref: SharedPref,
    adsSharedPref: AdsSharedPref,
    private val billingManager: BillingManager
) : BillingConfigRepository, BillingListener {
    /**
     * Registers with BillingManager, which then calls back on purchase loads and successful
     * purchases.
     */
    init {
        billingManager.addListener(this)
    }

    override fun isPremium(): Boolean = sharedPref.isAdsRemoved

    override fun onPurchasesLoaded(purchases: ArrayList<Purchase>) {
        val productIds = billingManager.inAppProductIds + billingManager.subsProductIds + billingManager.consumableProductIds
        // Any purchased product from any of the three id lists sets the flag. An empty list, or
        // one holding only pending or unknown products, clears it.
        sharedPref.isAdsRemoved = purchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in productIds }
        }
    }

    override fun onPurchaseSuccess() {
        sharedPref.isAdsRemoved = true
    }
}
