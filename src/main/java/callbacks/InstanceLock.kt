package callbacks

import ads.interstitial.InterstitialCallback

/**
 * Interstitial callback of a screen that goes on the same way whatever the ad does; [kind] names
 * the screen (0 the antivirus results, 20 the Wi-Fi scan result, 25 the ad feed, 27 the notification panel feed).
 */
class InstanceLock(private val kind: Int) : InterstitialCallback {
    override fun onAdLoaded2() {}

    override fun onAdClosed() {}

    override fun onAdLoadFailed2() {}
}
