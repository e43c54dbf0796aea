/*
 * Acknowledges one Play Billing purchase through the BillingManager's client, then reports it.
 * run() returns early if the purchase is already acknowledged. Otherwise it suspends on
 * acknowledgePurchase and, on success, marks every product of the purchase as
 * purchased-and-acknowledged. It then emits the product list to billingFlowMessages and sends an
 * analytics event for each recognised product id.
 */
package app.billing2

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.dravirio.home.CommonUtils
import timber.log.Timber

class AcknowledgePurchaseJob(
    private val purchase: Purchase,
    private val viewModel: BillingManager
) {

    suspend fun run() {
        if (purchase.isAcknowledged) {
            return
        }

        val ack = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // This is a suspending extension call; a non-OK response code is only logged, and the
        // product states are left unchanged.
        val response = viewModel.billingClient.acknowledgePurchase(ack)
        if (response.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.c("processPurchaseList() :: Error acknowledging purchase: " + purchase.products)
        } else {
            for (sku in purchase.products) {
                viewModel.setState(sku, BillingManager.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
        }

        // The list is emitted whether or not the acknowledgement succeeded, so collectors cannot
        // tell the two outcomes apart from this value alone.
        viewModel.billingFlowMessages.emit(purchase.products)

        // Product ids other than the four listed fall through the when and send no event.
        for (sku in purchase.products) {
            when (sku) {
                "ad_free_monthly_discount" -> {
                    CommonUtils.sendEvent(8, "sku", sku, "iap_discount_montly_sub_purchased", viewModel.source)
                }

                "ad_free_annual_discount" -> {
                    CommonUtils.sendEvent(8, "sku", sku, "iap_discount_annual_sub_purchased", viewModel.source)
                }

                "ad_free_annual_25" -> {
                    CommonUtils.sendEvent(8, "sku", sku, "iap_annual_sub_purchased", viewModel.source)
                }

                "ad_free_monthly_25" -> {
                    CommonUtils.sendEvent(8, "sku", sku, "iap_montly_sub_purchased", viewModel.source)
                }
            }
        }
    }
}
