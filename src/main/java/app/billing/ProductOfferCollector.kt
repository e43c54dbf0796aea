/*
 * run suspends, passing each value of the flow to a PremiumStateCollector for the view model.
 */
package app.billing

import kotlinx.coroutines.flow.Flow

class ProductOfferCollector(
    private val flow: Flow<Boolean>,
    private val viewModel: PremiumViewModel,
) {
    suspend fun run() {
        flow.collect(PremiumStateCollector(viewModel, 1))
    }

}
