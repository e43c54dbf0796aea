package app.billing

import app.billing2.BillingManager
import app.home.flows.ForwardingCollector
import com.dravirio.home.BillingRepository
import timber.log.Timber

/**
 * Collects the billing flow messages of the repository's [BillingManager].
 */
class PurchaseUpdatesCollector(
    private val repository: BillingRepository,
) {

    /**
     * Catching Throwable also catches cancellation, so both log lines below run once collection
     * stops for any reason.
     */
    suspend fun collect() {
        try {
            repository.billingManager.billingFlowMessages.collect(
                ForwardingCollector(repository, 4)
            )
        } catch (e: Throwable) {
            // Collection only ends through cancellation or failure
        }
        Timber.a("postMessagesFromBillingFlow() :: Collection complete")
        Timber.a("postMessagesFromBillingFlow() :: Collection Coroutine Scope Exited")
    }
}
