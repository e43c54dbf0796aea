package app.billing

import Va.P_2

class ProductDetailsCollector(
    private val flow: P_2,
    private val viewModel: PremiumViewModel,
) {
    /**
     * Suspends until the flow ends, passing each value to PremiumStateCollector with argument 0.
     */
    suspend fun run() {
        flow.collect(PremiumStateCollector(viewModel, 0))
    }
}
