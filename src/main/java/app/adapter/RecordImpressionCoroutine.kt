/*
 * Records an impression for the given ad unit and does nothing when no unit was loaded.
 */
package app.adapter

import com.quarevel.adp.nativead.AdpNativeUnit

internal suspend fun recordImpressionCoroutine(unit: AdpNativeUnit?) {
    unit?.recordImpression()
}
