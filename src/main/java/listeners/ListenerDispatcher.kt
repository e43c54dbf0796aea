package listeners

import ads.interstitial.InterstitialAdController
import app.analytics.AdEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.dravirio.home.util.AnalyticsUtils

/**
 * Applovin revenue listener of an interstitial controller (kind 6): every paid ad is tracked as
 * "applovin_revenue_paid" for the controller's placement.
 */
class ListenerDispatcher(private val target: Any?, private val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val controller = target as InterstitialAdController
        AnalyticsUtils.trackEventWithOptions(
            "applovin_revenue_paid",
            controller.placement.location,
            AdEvents.getRevenueParams(controller.context, ad)
        )
    }
}
