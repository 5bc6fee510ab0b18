/*
 * Holds an optional acknowledgement listener and, when run, calls its onAcknowledged if one was
 * given.
 */
package com.syrario

import com.android.billingclient.api.BillingResult

class AcknowledgeResultBlock(
    private val listener: AcknowledgePurchaseListener?,
    private val result: BillingResult
) {
    fun run() {
        listener?.let {
            it.onAcknowledged()
        }
    }
}
