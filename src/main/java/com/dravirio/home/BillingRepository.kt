package com.dravirio.home

import app.billing.PurchaseUpdatesCollector
import app.billing2.BillingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The subscriptions as the screens see them: whether each product is owned, and the id of each
 * product just bought (emitter).
 */
class BillingRepository(val billingManager: BillingManager) {
    val emitter = MutableSharedFlow<String>()

    init {
        billingManager.scope.launch { PurchaseUpdatesCollector(this@BillingRepository).collect() }
    }

    fun productFlow(productId: String): Flow<Boolean> = billingManager.isPurchased(productId)

    suspend fun refreshPurchases() = billingManager.refreshPurchases()
}
