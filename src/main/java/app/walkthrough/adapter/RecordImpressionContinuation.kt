/*
 * Suspending wrapper that records an impression for a single ad unit.
 */
package app.walkthrough.adapter

import com.quarevel.adp.interstitial.AdpInterstitialUnit

suspend fun recordImpressionFor(ad: AdpInterstitialUnit) {
    ad.recordImpression()
}
