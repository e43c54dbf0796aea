/*
 * Routes each value from a collected flow to a target chosen by kind. Kinds 0 and 1 re-emit into
 * the flow of a vulnerability or wifi scan view model. Kind 2 emits into a LiveData scope. Kind 4
 * reads the value as a list of product ids. Any other kind drops the value, and an owner of the
 * wrong type makes the cast throw.
 */
package app.home.flows

import androidx.lifecycle.LiveDataScope
import com.dravirio.home.BillingRepository
import kotlinx.coroutines.flow.FlowCollector
import app.shield.apps.ApiResult
import app.shield.apps.AppScanState as ScanResult

/**
 * Collector that forwards each value to its owner; [kind] selects the owner type.
 */
internal class ForwardingCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 ->
                (owner as VulnerabilityViewModel).flow.emit(value as ScanResult)
            1 ->
                (owner as WifiScanViewModel).flow.emit(value as ApiResult)
            2 ->
                (owner as LiveDataScope<Any?>).emit(value)
            4 ->
                syncProducts(value as List<*>)
        }
    }

    /**
     * Each id that matches one of the four known products triggers refreshPurchases() and then
     * emits that same id. Unknown ids are skipped, and duplicate ids repeat both steps. A null or
     * non-String element makes the cast throw.
     */
    private suspend fun syncProducts(products: List<*>) {
        val viewModel = owner as BillingRepository
        products.forEach { productId ->
            when (productId as String) {
                "ad_free_monthly_discount" -> {
                    viewModel.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_monthly_discount")
                }

                "ad_free_annual_discount" -> {
                    viewModel.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_annual_discount")
                }

                "ad_free_annual_25" -> {
                    viewModel.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_annual_25")
                }

                "ad_free_monthly_25" -> {
                    viewModel.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_monthly_25")
                }
            }
        }
    }
}
