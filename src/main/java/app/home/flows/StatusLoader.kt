package app.home.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

internal class StatusLoader(
    private val owner: VulnerabilityViewModel,
) {

    /**
     * The scan runs on Dispatchers.IO, and take(1) cancels it after the first result. Upstream
     * errors become a ScanResult before they reach the collector.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val catcher = StatusFlowCatcher(owner, 0)
        owner.bridge.startScan()
            .flowOn(Dispatchers.IO)
            .take(1)
            .catch { throwable ->
                catcher.invokeSuspend(this, throwable)
            }.collect(
                ForwardingCollector(
                    owner = owner,
                    kind = 0,
                ),
            )
    }
}
