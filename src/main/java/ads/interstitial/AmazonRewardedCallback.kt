package ads.interstitial

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

/**
 * Amazon DTBAdCallback of a rewarded loader: the APS response, or the error in its place, is
 * attached to the Applovin rewarded ad, which is loaded either way.
 */
class AmazonRewardedCallback(val loader: RewardedAdLoader) : DTBAdCallback {

    override fun onSuccess(response: DTBAdResponse) {
        loader.maxAd?.setLocalExtraParameter("amazon_ad_response", response)
        loader.maxAd?.loadAd()
    }

    override fun onFailure(adError: AdError) {
        loader.maxAd?.setLocalExtraParameter("amazon_ad_error", adError)
        loader.maxAd?.loadAd()
    }
}
