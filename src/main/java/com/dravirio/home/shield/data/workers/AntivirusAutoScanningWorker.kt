/*
 * Runs a background scan of installed packages through a scanner built by ScannerConfigBuilder,
 * keeping the WorkManager job suspended until AutoScanCallback resumes the continuation it is
 * given, and stopping the scan if the job is cancelled.
 */
package com.dravirio.home.shield.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.ads.AdPlacement2
import com.lorlebex.sdk.data.d_2
import kotlinx.coroutines.suspendCancellableCoroutine
import notifications.AutoScanCallback
import scanner.ScannerConfigBuilder

class AntivirusAutoScanningWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    val context: Context = appContext
    val viewLocation = AdPlacement2.SHIELD_AUTO_SCANNER_VIEW.location

    override suspend fun doWork(): Result {
        return suspendCancellableCoroutine { continuation ->
            val scannerSDKManager = ScannerConfigBuilder(context).apply {
                region = d_2.INTL
                connectTimeout = 30000
                readTimeout = 30000
            }.build()

            // The handler is registered before the scan starts, so a cancellation at any later
            // point calls cancelScan on this same scanner instance.
            continuation.invokeOnCancellation {
                scannerSDKManager.cancelScan()
            }
            scannerSDKManager.collectInstalledPackages(AutoScanCallback(this@AntivirusAutoScanningWorker, continuation))
        }
    }
}
