/*
 * Requests one native ad for the fragment's native placement with the given parameters. The
 * results go to an AdpNativeCallback bound to the same fragment.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import java.util.HashMap

class FetchAdpNativeCoroutine(
    private val fragment: WifiScannerFragment,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        fragment.adpNativeManager.loadAds(
            fragment.placementIdNative,
            1,
            null,
            params,
            AdpNativeCallback(fragment)
        )
    }
}
