/*
 * Bridges AppLovin MAX revenue callbacks and Google reward callbacks to a RewardedAdLoader, and
 * reads that loader's listener when MAX reports paid revenue.
 */
package ads.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener

/**
 * Implements both MaxAdRevenueListener and OnUserEarnedRewardListener, backed by a RewardedAdLoader.
 */
class NativeRevenueListener(private val manager: RewardedAdLoader) : MaxAdRevenueListener, OnUserEarnedRewardListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        manager.listener?.let {}

    }
}
