// Stand-in for the Play billing client (com.android.billingclient:billing): the request parameters.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(internal val productList: List<Product>) {
    class Product private constructor(internal val productId: String, internal val productType: String) {
        class Builder internal constructor() {
            private lateinit var productId: String
            private lateinit var productType: String

            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            /**
             * Without an id or a type, this build fails on the unset lateinit property with
             * UninitializedPropertyAccessException, as do the builds of the other params below;
             * the public builders throw IllegalArgumentException.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build(): QueryProductDetailsParams {
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            return QueryProductDetailsParams(productList)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private lateinit var productType: String

        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private lateinit var purchaseToken: String

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private lateinit var purchaseToken: String

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(internal val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(internal val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private lateinit var productDetails: ProductDetails

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            /**
             * This builder has no setOfferToken, unlike the public one, so no subscription offer
             * can be chosen.
             */
            fun build() = ProductDetailsParams(productDetails)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) =
            apply { this.productDetailsParamsList = productDetailsParamsList }
        /**
         * This build accepts an empty list; the public builder refuses to build without product
         * details.
         */
        fun build() = BillingFlowParams(productDetailsParamsList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
