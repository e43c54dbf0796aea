package com.dravirio.home.shield.ui.fragments

import ads.AdCallback
import android.view.View
import timber.log.Timber

internal suspend fun AntivirusScannerFragment.completeScan() {
    isLoading = false

    if (!rewardedAdShown) {
        if (this.canShowOverlayAd()) {
            overlayAd?.show(AdCallback(0))
        }
        // This pause still runs when no overlay ad is shown, unless a rewarded ad was shown.
        kotlinx.coroutines.delay(1000L)
    }

    val binding = this.binding
    // With no view, the loading views and the time mark are left unchanged.
    if (binding != null) {
        binding.loadingView.visibility = View.GONE
        binding.loadingOverlay.visibility = View.GONE
        if (!this.isWalkthrough()) {
            this.prepareResultAd()
            resultNativeAd?.showAd()
        }
        // Elapsed seconds are read before the mark is reset to now.
        Timber.a(
            "LOADING -> RESULTS: %d",
            this.getSecondsSinceMarked()
        )
        markStartTime(System.currentTimeMillis())
    }
}
