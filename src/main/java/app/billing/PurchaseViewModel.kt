package app.billing

import Va.T_2
import Va.c0_2
import androidx.fragment.app.D_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.billing2.ProductMergeTransform
import com.dravirio.home.ConsentResultListener
import kotlinx.coroutines.launch

/***
 * This is used to start purchases and to expose the product flows of the repository as LiveData.
 * */
class PurchaseViewModel(
    private val repository: ConsentResultListener,
) : ViewModel() {

    /**
     * Throws NullPointerException when the billing manager has no details flow or no price flow
     * for productId.
     */
    fun getProductDetails(productId: String): LiveData<*> {
        val productDetailsFlow =
            (repository.billingManager as BillingManager).productDetailsFlows[productId]!!
        val productPriceFlow =
            (repository.billingManager as BillingManager).productPriceFlows[productId]!!
        return T_2(productPriceFlow, productDetailsFlow, ProductMergeTransform(3, null)).asLiveData()
    }

    /** Launches a purchase for the given product on the selected offer. */
    fun launchPurchase(activity: D_2, productId: String, offerType: String) {
        // Only the known subscription products are passed on with their id as extra argument
        val offerId = when (productId) {
            "ad_free_monthly_25" -> "ad_free_monthly_25"
            "ad_free_annual_25" -> "ad_free_annual_25"
            "ad_free_monthly_discount" -> "ad_free_monthly_discount"
            "ad_free_annual_discount" -> "ad_free_annual_discount"
            else -> null
        }
        val billingManager = repository.billingManager as BillingManager
        // Any product outside the four subscription ids starts the purchase without an offer id.
        if (offerId == null) {
            billingManager.startPurchase(offerType, activity, productId)
        } else {
            billingManager.startPurchase(offerType, activity, productId, offerId)
        }
    }

    /** Emits the product id to the repository and observes the flow of that product. */
    fun observeProduct(productId: String): LiveData<*> {
        // The emit runs in its own coroutine, so the flow below is returned without waiting for
        // it.
        viewModelScope.launch {
            (repository.emitter as c0_2).emit(productId)
        }
        return repository.productFlow(productId).asLiveData()
    }

}
