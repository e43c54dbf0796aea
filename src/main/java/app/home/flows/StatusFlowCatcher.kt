package app.home.flows

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.shield.apps.ErrorState
import app.shield.apps.ScanCompleted
import app.shield.apps.ScanError
import app.shield.apps.AppScanState as ScanResult
import app.shield.apps.Stopped

/**
 * Error handler for `catch` on the status flows; [kind] selects the owner it reports to.
 */
internal class StatusFlowCatcher(
    private val owner: ViewModel?,
    private val kind: Int,
) {

    /**
     * Runs from a flow's catch operator. The owner cast in each branch must match kind, or a
     * ClassCastException is thrown.
     */
    suspend fun invokeSuspend(collector: FlowCollector<*>, throwable: Throwable) {
        when (kind) {
            0 -> {
                val owner = this.owner as VulnerabilityViewModel
                val result: ScanResult =
                    if (throwable is CancellationException) {
                        ScanCompleted
                    } else {
                        ScanError(-1, throwable.message ?: "Unknown")
                    }
                owner.flow.emit(result)
            }
            1 -> {
                val owner = this.owner as WifiScanViewModel
                // Same split as kind 0: cancellation emits Stopped, and any
                // other error emits ErrorState(-1).
                if (throwable is CancellationException) {
                    owner.flow.emit(Stopped)
                } else {
                    owner.flow.emit(ErrorState(-1))
                }
            }
        }
    }
}
