/*
 * Implements AdRequester for interstitial ads by forwarding every loadAds argument unchanged to
 * the interface's default implementation, so interstitial requests follow the shared request path.
 */
package com.quarevel.adp.interstitial

import com.quarevel.adp.AdRequester
import com.quarevel.adp.AdpAdManager.AdManagerCallback

internal class InterstitialAdRequester: AdRequester {
    override suspend fun loadAds(
        adUnitId: String,
        adFormat: String,
        placement: String,
        params: Map<String, String>?,
        adManagerCallback: AdManagerCallback,
        onSuccess: (String, AdManagerCallback) -> Unit,
        onError: (String, AdManagerCallback) -> Unit
    ) {
        // Arguments are forwarded in declared order; adFormat and placement are both Strings, so
        // swapping them would still compile.
        super.loadAds(
            adUnitId,
            adFormat,
            placement,
            params,
            adManagerCallback,
            onSuccess,
            onError
        )
    }
}
