package app.billing2

import ads.interstitial.ShieldPreferences
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Play Billing connection: the state, details and price of each subscription product, and the
 * purchase flow. source is the placement sent with the purchase events.
 */
class BillingManager(
    private val application: Application,
    val scope: CoroutineScope,
    productIds: Array<String>,
    var source: String?,
) : PurchasesUpdatedListener, BillingClientStateListener {

    enum class SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val productStateFlows = productIds.associateWith { MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED) }
    val productDetailsFlows: Map<String, MutableStateFlow<ProductDetails?>> = productIds.associateWith { MutableStateFlow(null) }
    val productPriceFlows: Map<String, Flow<String>> = productDetailsFlows.mapValues { (_, details) ->
        details.filterNotNull().map { formattedPrice(it) }
    }

    /** Products of each new purchase. */
    val billingFlowMessages = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    /** True while a purchase flow is on screen. */
    val subscriptionFlow = MutableStateFlow(false)

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.c("onBillingSetupFinished: " + billingResult.debugMessage)
            return
        }
        scope.launch(block = { SubscriptionRefreshJob(this@BillingManager).run() })
    }

    override fun onBillingServiceDisconnected() {
        Timber.c("onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        } else {
            Timber.c("onPurchasesUpdated: " + billingResult.debugMessage)
        }
        scope.launch(block = { ResetUpgradeFlagJob(this@BillingManager).run() })
    }

    fun setState(productId: String, state: SkuState) {
        productStateFlows[productId]?.value = state
    }

    /** True once the product is bought and acknowledged. */
    fun isPurchased(productId: String): Flow<Boolean> =
        productStateFlows[productId]!!.map { it == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }

    /** Loads the details of every product; products the store doesn't offer keep none. */
    suspend fun refreshSubscriptions() {
        val params = QueryProductDetailsParams.newBuilder().setProductList(productDetailsFlows.keys.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }).build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.c("refreshSubscriptions: " + result.billingResult.debugMessage)
            return
        }
        result.productDetailsList?.forEach { productDetailsFlows[it.productId]?.value = it }
    }

    /** Reads the owned subscriptions and sets each product's state from them. */
    suspend fun loadPurchases() {
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(result.purchasesList)
        } else {
            Timber.c("loadPurchases: " + result.billingResult.debugMessage)
        }
    }

    suspend fun refreshPurchases() = loadPurchases()

    /** Stores whether a subscription is owned, whether it renews itself, and when it was bought. */
    suspend fun queryAutoRenew() {
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val owned = result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ShieldPreferences.getInstance(application).prefs.edit()
            .putBoolean("is_premium_subscriber", owned.isNotEmpty())
            .putBoolean("is_premium_auto_renewing", owned.any { it.isAutoRenewing })
            .putLong("premium_purchase_time", owned.firstOrNull()?.purchaseTime ?: -1L)
            .apply()
    }

    private fun processPurchases(purchases: List<Purchase>) {
        val owned = HashSet<String>()
        for (purchase in purchases) {
            owned.addAll(purchase.products)
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    for (product in purchase.products) setState(product, if (purchase.isAcknowledged) SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED else SkuState.SKU_STATE_PURCHASED)
                    scope.launch(block = { AcknowledgePurchaseJob(purchase, this@BillingManager).run() })
                }
                Purchase.PurchaseState.PENDING -> for (product in purchase.products) setState(product, SkuState.SKU_STATE_PENDING)
            }
        }
        for (productId in productStateFlows.keys) {
            if (productId !in owned) setState(productId, SkuState.SKU_STATE_UNPURCHASED)
        }
    }

    /**
     * Starts the store's purchase screen for productId; with one owned subscription the purchase
     * replaces it. A product the store offers no details for can't be bought.
     */
    fun startPurchase(offerType: String, activity: FragmentActivity, productId: String, offerId: String? = null) {
        val details = productDetailsFlows[productId]?.value
        if (details == null) {
            Timber.c("startPurchase: no details for $productId ($offerType, $offerId)")
            return
        }
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build())
        )
        scope.launch(block = { PurchaseUpgradeJob(builder, this@BillingManager, activity).run() })
    }

    private fun formattedPrice(details: ProductDetails): String =
        details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: BillingManager? = null
    }
}
