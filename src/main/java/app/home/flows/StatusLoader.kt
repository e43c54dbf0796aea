package app.home.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class StatusLoader(
    private val owner: VulnerabilityViewModel,
) {

    /**
     * The scan runs on Dispatchers.IO, and each of its states reaches the owner's flow. Upstream
     * errors become a ScanResult before they reach the collector.
     */
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val catcher = StatusFlowCatcher(owner, 0)
        owner.startScan()
            .flowOn(Dispatchers.IO)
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
