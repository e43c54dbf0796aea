package app.billing2

import com.android.billingclient.api.ProductDetails

/** Joins a product's price with its details; the screens show the price. */
class ProductMergeTransform(
    private val kind: Int,
    private val continuation: Any?,
) : suspend (String, ProductDetails?) -> String {

    override suspend fun invoke(price: String, details: ProductDetails?): String = price
}
