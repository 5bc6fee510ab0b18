/*
 * Callback that AcknowledgeResponse hands on to AcknowledgeResultBlock.
 */
package com.syrario

interface AcknowledgePurchaseListener {
    fun onAcknowledged()
}
