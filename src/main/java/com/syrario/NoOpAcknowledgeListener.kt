/*
 * Acknowledgement listener that ignores the callback, for callers needing no notification.
 */
package com.syrario

internal class NoOpAcknowledgeListener : AcknowledgePurchaseListener {
    override fun onAcknowledged() = Unit
}
