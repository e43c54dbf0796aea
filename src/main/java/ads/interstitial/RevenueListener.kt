package ads.interstitial

import app.analytics.AdEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.dravirio.home.util.AnalyticsUtils

/**
 * Applovin revenue listener of a native ad manager: every paid ad is tracked as
 * "applovin_revenue_paid" for the manager's placement.
 */
class RevenueListener(private val manager: NativeAdManager) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        AnalyticsUtils.trackEventWithOptions(
            "applovin_revenue_paid",
            manager.placement.location,
            AdEvents.getRevenueParams(manager.context, ad)
        )
    }
}
