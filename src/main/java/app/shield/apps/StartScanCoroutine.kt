package app.shield.apps

import app.ralvorio.CloudScanner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Collects installed packages through CloudScanner and suspends until the channel closes.
 * Cancelling the collector cancels the scan.
 */
internal suspend inline fun ProducerScope<AppScanState>.startScanCoroutine(scanner: CloudScanner) {

    scanner.run {

        collectInstalledPackages(WifiScanCallback(this@startScanCoroutine))

    }

    // Runs once the channel is closed or the collector is cancelled
    awaitClose {

        scanner.cancelScan()

    }

}
