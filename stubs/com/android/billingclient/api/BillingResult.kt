// Stand-in for the Play billing client (com.android.billingclient:billing): a call's result.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int)
