package com.quarevel

/**
 * Receives an ad unit's events; each does nothing unless overridden.
 */
open class AdListener {
    open fun onAdLoaded() {}

    open fun onAdImpression() {}

    open fun onAdClicked() {}
}
