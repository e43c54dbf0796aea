/*
 * Ends an antivirus scan by clearing the job flag. Unless a rewarded ad already showed, it may
 * show an overlay ad and then waits a second. It then hides the loading views and restarts the
 * timing mark.
 */
package com.dravirio.home.shield.ui.fragments

import callbacks.InstanceLock as AdCallback
import android.view.View
import timber.log.Timber

internal suspend fun AntivirusScannerFragment.completeScan() {
    jobActive = false

    if (!rewardedAdShown) {
        if (this.canShowOverlayAd()) {
            overlayAd?.show(AdCallback(0))
        }
        kotlinx.coroutines.delay(1000L)
    }

    val binding = this.binding
    // When the binding is null, the view changes, the log and the mark reset are all skipped.
    if (binding != null) {
        binding.scannerLoadingContainer.visibility = View.GONE
        binding.llNativeAdContainer.visibility = View.GONE
        if (!this.isWalkthrough()) {
            AntivirusScannerFragment.loadResultNativeAd(this)
            resultNativeAd?.showAd()
        }
        Timber.a(
            "LOADING -> RESULTS: %d",
            this.getSecondsSinceMarked()
        )
        setMarkedAt(System.currentTimeMillis())
    }
}
