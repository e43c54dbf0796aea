/*
 * Emits false on subscriptionFlow, clearing the true that a successful upgrade launch emits.
 */
package app.billing2

class ResetUpgradeFlagJob(
    private val viewModel: BillingManager
) {

    suspend fun run() {
        viewModel.subscriptionFlow.emit(false)
    }
}
