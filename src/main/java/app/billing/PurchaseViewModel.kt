package app.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing2.ProductMergeTransform
import com.dravirio.home.BillingRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/***
 * This is used to start purchases and to expose the product flows of the repository as LiveData.
 * */
class PurchaseViewModel(
    private val repository: BillingRepository,
) : ViewModel() {

    /**
     * Throws NullPointerException when the billing manager has no details flow or no price flow
     * for productId.
     */
    fun getProductDetails(productId: String): LiveData<*> {
        val productDetailsFlow =
            repository.billingManager.productDetailsFlows[productId]!!
        val productPriceFlow =
            repository.billingManager.productPriceFlows[productId]!!
        return combine(productPriceFlow, productDetailsFlow, ProductMergeTransform(3, null)).asLiveData()
    }

    /** Launches a purchase for the given product on the selected offer. */
    fun launchPurchase(activity: FragmentActivity, productId: String, offerType: String) {
        // Only the known subscription products are passed on with their id as extra argument
        val offerId = when (productId) {
            "ad_free_monthly_25" -> "ad_free_monthly_25"
            "ad_free_annual_25" -> "ad_free_annual_25"
            "ad_free_monthly_discount" -> "ad_free_monthly_discount"
            "ad_free_annual_discount" -> "ad_free_annual_discount"
            else -> null
        }
        val billingManager = repository.billingManager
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
            repository.emitter.emit(productId)
        }
        return repository.productFlow(productId).asLiveData()
    }

}
