/*
 * Reloads purchases and then refreshes subscriptions, in that order, as one suspending step.
 */
package app.billing2

class SubscriptionRefreshJob(
    private val viewModel: BillingManager
) {

    suspend fun run() {
        viewModel.loadPurchases()
        viewModel.refreshSubscriptions()
    }
}
