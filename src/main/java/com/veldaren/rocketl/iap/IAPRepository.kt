/*
 * Sits between BillingDataSource and the UI, forwarding SKU queries and purchase launches and
 * turning new purchases into messages. A coroutine started at construction collects newPurchases.
 * For each subscription SKU it refreshes purchases, emits the SKU on messages and sends an
 * analytics event. Title, price, description, purchasability and purchase state pass straight
 * through to the data source as flows.
 */
package com.veldaren.rocketl.iap

import android.app.Activity

import com.veldaren.rocketl.iap.billing.BillingDataSource
import com.veldaren.rocketl.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class IAPRepository(
    private val billingDataSource: BillingDataSource,
    private val defaultScope: CoroutineScope
) {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value. With
     * no subscribers, emit returns at once and the value is lost.
     */
    private val iapMessages = MutableSharedFlow<String>()

    init {
        postMessagesFromBillingFlow()
    }

    fun postMessagesFromBillingFlow() {
        defaultScope.launch {
            try {
                // Each emission is a collection of SKU strings, and any SKU other than the two
                // subscriptions is ignored.
                billingDataSource.newPurchases.collect { purchaseToken ->
                    purchaseToken.forEach { token ->
                        when(token) {
                            "ad_free_monthly" -> {
                                // The refresh finishes before the message is emitted, so message
                                // collectors run only after the refresh call has returned.
                                billingDataSource.refreshPurchases()
                                iapMessages.emit("ad_free_monthly")
                                Utils.trackEvent("iap_montly_sub_purchased", properties = mapOf("sku" to "ad_free_monthly"))
                            }
                            "ad_free_annual" -> {
                                billingDataSource.refreshPurchases()
                                iapMessages.emit("ad_free_annual")
                                Utils.trackEvent("iap_annual_sub_purchased", properties = mapOf("sku" to "ad_free_annual"))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable ends collection here instead of propagating, including
                // cancellation of defaultScope.
                Timber.d("postMessagesFromBillingFlow() :: Collection complete")
            }
            Timber.d("postMessagesFromBillingFlow() :: Collection Coroutine Scope Exited")
        }

    }

    fun buySku(activity: Activity, sku: String) {
         // For the two subscription SKUs, the same SKU is passed as the third launchBillingFlow
         // argument; for example, "ad_free_annual" maps to "ad_free_annual". Any other SKU maps to
         // null.
         val upgradeOrDowngradeSKu = when(sku) {
            "ad_free_monthly" -> "ad_free_monthly"
             "ad_free_annual" -> "ad_free_annual"
             else -> null
        }

        // A null mapping selects the two-argument launch.
        if(upgradeOrDowngradeSKu == null) { billingDataSource.launchBillingFlow(activity, sku) }
        else { billingDataSource.launchBillingFlow(activity, sku, upgradeOrDowngradeSKu) }
    }


    /**
     * A read-only view of iapMessages, so only this class can emit.
     */
    val messages: Flow<String>
        get() = iapMessages

    fun isPurchased(sku: String) = billingDataSource.isPurchased(sku)

    fun canPurchase(sku: String) = billingDataSource.canPurchase(sku)

    fun getSkuTitle(sku: String) = billingDataSource.getSkuTitle(sku)

    fun getSkuPrice(sku: String) = billingDataSource.getSkuPrice(sku)

    fun getSkuDescription(sku: String) = billingDataSource.getSkuDescription(sku)

    val billingFLowInProcess: Flow<Boolean>
        get() = billingDataSource.getBillingFlowInProcess()

    suspend fun refreshPurchases() {
        billingDataSource.refreshPurchases()
    }

    /**
     * Aliases IAPConstants so IAPManager can reference the SKUs through the repository.
     */
    companion object {
        val SUBSCRIPTION_SKUS = IAPConstants.SUBSCRIPTION_SKUS
    }

}
