/*
 * Answers whether premium is owned; the implementation reads the stored ads-removed flag.
 */
package com.wz.studio.features.pay

interface BillingConfigRepository {
    fun isPremium(): Boolean
}
