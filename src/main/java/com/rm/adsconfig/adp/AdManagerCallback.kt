package com.rm.adsconfig.adp

import com.rm.adsconfig.AdErrorCode

interface AdManagerCallback {
    fun onAdsFailedToLoad(errorCode: AdErrorCode)
    /**
     * Generic over T, so the receiver must know the payload type.
     */
    fun <T> onAdsLoaded(data: T)
}
