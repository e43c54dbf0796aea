/*
 * Collecting in run suspends until the flow ends, feeding a PremiumStateCollector for the view
 * model.
 */
package app.billing

import kotlinx.coroutines.flow.Flow

class ProductPriceCollector(
    private val flow: Flow<Boolean>,
    private val viewModel: PremiumViewModel,
) {
    suspend fun run() {
        flow.collect(PremiumStateCollector(viewModel, 3))
    }
}
