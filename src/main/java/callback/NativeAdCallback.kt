package callback

import android.content.Context
import ads.interstitial.NativeAdLoadListener
import app.adapter.AdTask
import app.adapter.FeedAdapter
import app.adapter.MaxNativeAdViewHolder
import app.adapter2.TaggedHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Native-ad events of one feed ad row (key adId): a loaded ad view, or the fallback ad handed over
 * on a failed load, goes to the row through AdTask.
 */
class NativeAdCallback(
    private val holder: MaxNativeAdViewHolder,
    private val context: Context,
    private val adId: Int,
    private val adapter: FeedAdapter,
) : NativeAdLoadListener {
    override fun onAdRequested() {}

    override fun onAdLoadFailed(handler: TaggedHandler?) {
        // Without a fallback ad the row keeps its placeholder.
        if (handler != null) AdTask(handler, context, holder, adId).run()
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, maxAd: MaxAd) {
        holder.binding.root.post(AdTask(holder, adapter, adId, nativeAdView, 0))
    }
}
