/*
 * Launches a subscription purchase flow after first checking for an existing subscription to
 * replace. run() turns the callback-based queryPurchasesAsync into a suspension, then adjusts the
 * caller's BillingFlowParams.Builder. With exactly one active subscription, that purchase's token
 * becomes the old purchase token, so the new purchase replaces it. With none, with several, or
 * when the query fails, the builder is used unchanged. The flow is launched in every case, and a
 * successful launch emits true on subscriptionFlow.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class PurchaseUpgradeJob(
    private val builder: BillingFlowParams.Builder,
    private val viewModel: BillingManager,
    private val activity: FragmentActivity
) {

    suspend fun run() {
        // The listener receives the result and the purchases, and resume hands both back to this
        // coroutine as one PurchasesResult.
        val queryResult =
            suspendCancellableCoroutine<PurchasesResult> { continuation ->
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                viewModel.billingClient.queryPurchasesAsync(
                    queryParams,
                    PurchasesResponseListener { billingResult, purchases ->
                        continuation.resume(PurchasesResult(billingResult, purchases))
                    }
                )
            }

        val purchases = queryResult.purchasesList
        val billingResult = queryResult.billingResult
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            when (purchases.size) {
                0 -> {
                }

                1 -> {
                    // A single active subscription is replaced by the new one
                    val purchase = purchases[0]
                    builder.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(purchase.purchaseToken)
                            .build()
                    )
                }

                else -> {
                    // With two or more subscriptions there is no single token to replace, so the
                    // flow goes ahead as a fresh purchase.
                    Timber.c(purchases.size.toString() + " subscriptions active. Upgrade not possible.")
                }
            }
        } else {
            Timber.c("Error querying purchases: " + billingResult.debugMessage)
        }

        // An OK code here means only that the flow was launched, not that the purchase completed.
        val result = viewModel.billingClient.launchBillingFlow(activity, builder.build())
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            viewModel.subscriptionFlow.emit(true)
        } else {
            Timber.c("Billing failed: " + result.debugMessage)
        }
    }
}
