package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collects the owned state of each subscription product, each in its own coroutine. */
class ProductCollectorsLauncher(
    private val viewModel: PremiumViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        scope.launch { ProductDetailsCollector(repository.productFlow("ad_free_monthly_25"), viewModel).run() }
        scope.launch { ProductOfferCollector(repository.productFlow("ad_free_monthly_discount"), viewModel).run() }
        scope.launch { ProductStateCollector(repository.productFlow("ad_free_annual_25"), viewModel).run() }
        scope.launch { ProductPriceCollector(repository.productFlow("ad_free_annual_discount"), viewModel).run() }
    }
}
