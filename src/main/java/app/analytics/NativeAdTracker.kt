/*
 * Logs one "native_clicked" analytics event for a native ad click, tagged with the placement's
 * location and carrying the ad's id, headline, click and impression URLs and a fixed position of
 * 0.
 */
package app.analytics

import app.ads.AdPlacement2
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.util.AnalyticsUtils

/**
 * A utility object for tracking native ad events.
 */
object NativeAdTracker {
    fun trackNativeClick(adUnit: AdpNativeUnit, placement: AdPlacement2) {
        val params = listOf(
            "adp_native_ad_id" to adUnit.adId.toString(),
            "adp_native_ad_advertiser" to (adUnit.emailContent?.headline ?: ""),
            "adp_native_ad_click_url" to adUnit.clickUrl,
            "adp_native_ad_impression_url" to adUnit.impressionUrl,
            "adapter_position" to 0.toString()
        )

        AnalyticsUtils.logEvent("native_clicked", placement.location, params.toMap(), false)
    }
}
