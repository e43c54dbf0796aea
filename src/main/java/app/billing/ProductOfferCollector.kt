package app.billing

import Va.P_2

class ProductOfferCollector(
    private val flow: P_2,
    private val viewModel: PremiumViewModel,
) {
    /**
     * Suspends until the flow ends, passing each value to PremiumStateCollector with argument 1.
     */
    suspend fun run() {
        flow.collect(PremiumStateCollector(viewModel, 1))
    }

}
