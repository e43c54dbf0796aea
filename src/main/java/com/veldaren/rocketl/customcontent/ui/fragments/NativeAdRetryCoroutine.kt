/*
 * Retries the native ad load by calling the fragment's fetch method again, without suspending.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

class NativeAdRetryCoroutine(
    private val fragment: WifiScannerFragment
) {
    operator fun invoke() {
        fragment.fetchAdpNative()
    }
}
