/*
 * Turns IAPRepository's flows into LiveData for a purchase screen and forwards buy requests. Each
 * accessor calls asLiveData on the flow it gets, so every call returns a new LiveData. The nested
 * factory builds this ViewModel with a supplied repository.
 */
package com.veldaren.rocketl.iap

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class MakePurchaseViewModel(private val repository: IAPRepository) : ViewModel() {

    /**
     * A per-SKU bundle of description and price LiveData, built anew on each getSkuDetails call.
     */
    class SkuDetails(private val sku: String, repo: IAPRepository) {
        init {
            repo.getSkuTitle(sku).asLiveData()
        }
        val description = repo.getSkuDescription(sku).asLiveData()
        val price = repo.getSkuPrice(sku).asLiveData()
    }

    fun getSkuDetails(sku: String): SkuDetails = SkuDetails(sku, repository)

    fun canBuySku(sku: String): LiveData<Boolean> =  repository.canPurchase(sku).asLiveData()

    fun isPurchased(sku: String): LiveData<Boolean> = repository.isPurchased(sku).asLiveData()

    fun getBillingFlowInProcess(): LiveData<Boolean> = repository.billingFLowInProcess.asLiveData()

    fun buySku(activity: Activity, sku: String) {
        repository.buySku(activity, sku)
    }

    /**
     * This is a getter rather than a stored field, so each read wraps the flow in a new LiveData.
     */
    val messages: LiveData<String>
        get() = repository.messages.asLiveData()


        class MakePurchaseViewModelFactory(private val repository: IAPRepository) : ViewModelProvider.Factory {

            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Passes only when modelClass is MakePurchaseViewModel or one of its supertypes.
                if (!modelClass.isAssignableFrom(MakePurchaseViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel Class")
                }
                // This unchecked cast relies on the assignability check above.
                return (MakePurchaseViewModel(repository) as T)
            }
        }

}
