/*
 * Suspending wrapper that records one impression on the given ad unit.
 */
package ads.nativeui

import com.quarevel.adp.nativead.AdpNativeUnit

suspend fun recordAdImpression(adUnit: AdpNativeUnit) {
    adUnit.recordImpression()
}
