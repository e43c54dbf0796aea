/*
 * Turns scanner listener callbacks into AppScanState values sent into a producer channel. trySend
 * never suspends, so no callback blocks, and a failed send is ignored. Start and progress events
 * only send. Finish, error and cancel each send a last state and then close the channel; the error
 * path closes it with an exception so the collector sees a failure.
 */
package app.shield.apps

import kotlinx.coroutines.channels.ProducerScope
import scan.ScanListener

internal class WifiScanCallback(

    private val producerScope: ProducerScope<AppScanState>

) : ScanListener() {

    override fun onStarted() {

        producerScope.trySend(ScanStarted)

    }

    override fun onFinished(results: List<com.lorlebex.sdk.data.b_2>) {

        producerScope.trySend(ScanFinished(results))

        producerScope.close()

    }

    override fun onProgress(curr: Int, total: Int, result: com.lorlebex.sdk.data.b_2) {

        producerScope.trySend(ScanProgress(curr, total, result))

    }

    override fun onError(errCode: Int, errMessage: String) {

        producerScope.trySend(ScanError(errCode, errMessage))

        producerScope.close(Exception("Scan error $errCode: $errMessage"))

    }

    override fun onCancelled() {

        // Cancellation is reported as ScanCompleted and closes the channel without an exception,
        // as a normal finish does.
        producerScope.trySend(ScanCompleted)

        producerScope.close()

    }

}
