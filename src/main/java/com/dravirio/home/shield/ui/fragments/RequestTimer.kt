package com.dravirio.home.shield.ui.fragments

import android.os.CountDownTimer

/**
 * The antivirus rewarded request's countdown: it gives the rewarded ad five seconds to load, then
 * shows it if it did and starts the scan of the screen that asked (with or without the ad).
 */
class RequestTimer(private val fragment: AvRewardedAdRequestFragment) : CountDownTimer(5000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val loader = fragment.adHelper
        val adShown = loader.maxAd?.isReady == true
        if (adShown) loader.show()
        (fragment.parentFragment as? AntivirusScannerFragment)?.let { scanner ->
            // The results skip the overlay ad when the rewarded ad was shown.
            scanner.rewardedAdShown = adShown
            scanner.startScan()
        }
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }
}
