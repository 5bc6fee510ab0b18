package com.wz.studio.features.pay

/** The app's offer: one lifetime product that removes ads and unlocks premium. */
object BillingConstant {
    /** Consumable products: none. */
    val productIds = listOf<String>()
    val inAppIds = listOf("remove_ads_lifetime")
    val subscriptionIds = listOf<String>()
}
