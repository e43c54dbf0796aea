package app.home.flows

import androidx.lifecycle.LiveDataScope
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.dravirio.home.BillingViewModel
import kotlinx.coroutines.flow.FlowCollector
import shielddata.AppsCheckState
import shielddata.ScanResult

/**
 * Collector that forwards each value to its owner; [kind] selects the owner type.
 */
internal class ForwardingCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each kind casts owner and value to fixed types. A wrong pairing throws ClassCastException on
     * the first emit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 ->
                (owner as VulnerabilityViewModel).flow.emit(value as ScanResult)
            1 ->
                (owner as AppsCheckViewModel).flow.emit(value as AppsCheckState)
            2 ->
                (owner as LiveDataScope<Any?>).emit(value)
            3 -> {
                val listener = (owner as androidx.slidingpanelayout.widget.c_2).d
                // With no listener set, the value is dropped and the layout is not updated.
                if (listener != null) {
                    val layout = listener.b as SlidingPaneLayout
                    layout.v = value as androidx.window.layout.f_2
                    // Animate the layout change caused by the new folding feature
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(Y.a_2.b(0.2f, 0.0f, 0.0f, 1.0f))
                    // The transition has to begin before requestLayout so that the 300 ms bounds
                    // change is animated.
                    TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }
            4 ->
                syncProducts(value as List<*>)
            5 -> {
                val dataStore = owner as g0.Q_2
                // The value is ignored. Q_2.e is called only while dataStore.h.l() is not a
                // g0.b0_2.
                if (dataStore.h.l() !is g0.b0_2) {
                    g0.Q_2.e(dataStore, true)
                }
            }
            else ->
                (owner as r7.J_2).c.set(value as r7.v_2)
        }
    }

    /**
     * Each known ID refreshes purchases first and then emits that same ID. Unknown IDs are
     * skipped, and a non-String element throws ClassCastException.
     */
    private suspend fun syncProducts(products: List<*>) {
        val viewModel = owner as BillingViewModel
        products.forEach { productId ->
            when (productId as String) {
                "ad_free_monthly_discount" -> {
                    viewModel.billing.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_monthly_discount")
                }

                "ad_free_annual_discount" -> {
                    viewModel.billing.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_annual_discount")
                }

                "ad_free_annual_25" -> {
                    viewModel.billing.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_annual_25")
                }

                "ad_free_monthly_25" -> {
                    viewModel.billing.refreshPurchases()
                    viewModel.emitter
                        .emit("ad_free_monthly_25")
                }
            }
        }
    }
}
