/*
 * Lists the subscription SKU identifiers that the billing layer queries and sells.
 */
package com.veldaren.rocketl.iap

//purchasable items
object IAPConstants {

    val SUBSCRIPTION_SKUS = arrayOf("ad_free_monthly", "ad_free_annual")

}
