/*
 * Runs the manager's subscription refresh without reloading purchases first.
 */
package app.billing2

class ReloadSubscriptionsJob(
    private val viewModel: BillingManager
) {

    suspend fun run() {
        viewModel.refreshSubscriptions()
    }
}
