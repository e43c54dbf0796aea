/*
 * Connects billing to the app by building a BillingDataSource for the subscription SKUs on
 * GlobalScope and wrapping it in an IAPRepository for callers.
 */
package com.veldaren.rocketl.iap

import android.app.Application

import com.veldaren.rocketl.iap.billing.BillingDataSource

import kotlinx.coroutines.GlobalScope

class IAPManager(application: Application) {
    private val applicationScope = GlobalScope
    private val billingDataSource = BillingDataSource.getInstance(
        application,
        applicationScope,
        IAPRepository.SUBSCRIPTION_SKUS
    )
    /**
     * Constructing the repository starts its purchase collection on the same scope.
     */
    val trivialDriveRepository = IAPRepository(billingDataSource, applicationScope)
}
