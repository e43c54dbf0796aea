package ads.interstitial

import app.revenue.AdRevenueCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * Implements both MaxAdRevenueListener and AdRevenueCallback, backed by a RewardedAdLoader.
 */
class NativeRevenueListener(private val manager: RewardedAdLoader) : MaxAdRevenueListener, AdRevenueCallback {
    override fun onAdRevenuePaid(ad: MaxAd) {
        manager.listener?.let {}

    }
}
