package callbacks

import android.content.Context
import ads.interstitial.NativeAdLoadListener
import ads.nativeui.MaxNativeRefreshJob
import ads.nativeui.NativeAdBindJob
import ads.nativeui.NativeAdViewHolder
import ads.nativeui.NativeBannerRefreshJob
import androidx.lifecycle.LifecycleCoroutineScope
import app.adapter2.TaggedHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Native-ad events of one app lock ad row, bound at [timestamp]: a loaded MAX view, else the
 * fallback banner, else the row's own ad unit is shown by the matching job on the main thread.
 * The jobs do nothing once the holder is rebound.
 */
class NativeAdListener(
    private val uiScope: LifecycleCoroutineScope,
    private val timestamp: Long,
    private val holder: NativeAdViewHolder,
    private val context: Context,
) : NativeAdLoadListener {
    override fun onAdRequested() {}

    override fun onAdLoadFailed(handler: TaggedHandler?) {
        if (handler != null) {
            launchJob(NativeBannerRefreshJob(timestamp, holder, handler, context, null))
        } else {
            launchJob(NativeAdBindJob(timestamp, holder, uiScope, null))
        }
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, maxAd: MaxAd) {
        launchJob(MaxNativeRefreshJob(timestamp, holder, nativeAdView, null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchJob(job: Function2<*, *, *>) {
        uiScope.launch(Dispatchers.Main, block = job as suspend CoroutineScope.() -> Unit)
    }
}
