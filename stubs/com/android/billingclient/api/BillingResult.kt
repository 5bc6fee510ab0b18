// Stand-in for the Play billing client (com.android.billingclient:billing): a call's result.
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""

        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }
        fun setDebugMessage(debugMessage: String) = apply { this.debugMessage = debugMessage }
        fun build() = BillingResult(responseCode, debugMessage)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
