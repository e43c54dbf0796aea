package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.LocalDate
import java.time.ZoneId

/**
 * Test-only store answer (a shadow of the billing stand-in, for the tests that list it): the user owns the annual
 * plan, bought and acknowledged on 1 March 2025 at noon, renewing itself.
 */
@Implements(BillingClient::class)
class OwnedAnnualSubscription {
    @Implementation
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val bought = LocalDate.of(2025, 3, 1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val purchase = Purchase(listOf("ad_free_annual_25"), "annual-token", Purchase.PurchaseState.PURCHASED, bought, true, true)
        Handler(Looper.getMainLooper()).post {
            listener.onQueryPurchasesResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), listOf(purchase))
        }
    }
}
