package com.quarevel.adp

import com.quarevel.AdErrorCode

class AdpAdManager {
    interface AdManagerCallback {
        fun onAdsFailedToLoad(errorCode: AdErrorCode)
        /**
         * The payload's type depends on the manager, so the receiver must know it.
         */
        fun onAdsLoaded(data: Any?)
    }
}
