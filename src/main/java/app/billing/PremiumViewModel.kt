/*
 * Holds premium subscription LiveData for the UI and keeps it fed from the billing repository. On
 * creation it starts two IO coroutines in viewModelScope. One combines the flows of four
 * subscription ids through PremiumStateTransform and hands each combined value, with this view
 * model, to PremiumStateCollector. The other runs ProductCollectorsLauncher. Both are cancelled
 * together with the view model.
 */
package app.billing

import ads.interstitial.ShieldPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Exposes the premium subscription state of the repository.
 * */
class PremiumViewModel(
    val repository: BillingRepository,
) : ViewModel() {
    /**
     * Has no initial value, so observers receive nothing until a value is posted; the same holds
     * for premiumStatus.
     */
    val pendingState = MutableLiveData<Boolean>()
    val statusText = MutableLiveData("")
    val preferences = ShieldPreferences.getInstance(LauncherApp.application)
    val premiumStatus = MutableLiveData<Boolean>()
    init {
        CoroutineLaunch@ viewModelScope.launch(Dispatchers.IO) {
            Timber.a("postIsPremiumFromIapRepository")
            val subscription_25m = repository.productFlow("ad_free_monthly_25")
            val subscription_m =  repository.productFlow("ad_free_monthly_discount")
            val subscription_25y = repository.productFlow("ad_free_annual_25")
            val subscription_y = repository.productFlow("ad_free_annual_discount")

            // Combines the states of all four subscription products into one
            combine(
                subscription_25m,
                subscription_m,
                subscription_25y,
                subscription_y,
                PremiumStateTransform(5, null)
            ).collect(PremiumStateCollector(this@PremiumViewModel, 4))
        }
        viewModelScope.launch(Dispatchers.IO, block = ProductCollectorsLauncher(this, null))
    }

    fun refreshPremiumStatus() {
        viewModelScope.launch {
            repository.billingManager.queryAutoRenew()
            // Reads the stored flag only after queryAutoRenew returns, and posts false when the
            // key is absent.
            premiumStatus.postValue(preferences.prefs.getBoolean("is_premium_auto_renewing", false))
        }
    }
}
