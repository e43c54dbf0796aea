package com.rm.adsconfig.adp.nativead

import com.rm.adsconfig.adp.AdRequester
import com.rm.adsconfig.adp.AdpAdManager

private class NativeAdRequester : AdRequester {
    override suspend fun loadAds(
        activityId: String,
        networkId: String,
        placement: String,
        adRequest: Map<String, String>,
        callback: AdpAdManager.AdManagerCallback,
        positiveCallback: (String, AdpAdManager.AdManagerCallback) -> Unit,
        negativeCallback: (String, AdpAdManager.AdManagerCallback) -> Unit
    ) {
        // Passes every argument unchanged to the AdRequester default, so native ads load exactly
        // as that default does.
        super.loadAds(
            activityId,
            networkId,
            placement,
            adRequest,
            callback,
            positiveCallback,
            negativeCallback
        )
    }

}
