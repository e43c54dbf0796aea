/*
 * Receives the result of a native ad request and stores the first AdpNativeUnit on the holder. It
 * then records the impression on the holder's IO scope and builds the ad view on the main scope.
 */
package app.adapter

import com.quarevel.AdErrorCode
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

class NativeAdLoadCallback(
    val placement: Int,
    val holder: NativeAdViewHolder,
    val item: FeedAdapter
) : AdpAdManager.AdManagerCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onAdsLoaded(ads: Any?) {
        val pos = placement
        // A result that is not a List, or a list with no AdpNativeUnit, yields null. makeView then
        // leaves the container untouched.
        val nativeAd: AdpNativeUnit? =
            if (ads is kotlin.collections.List<*>) (ads as kotlin.collections.List<Any?>).filterIsInstance<AdpNativeUnit>()
                .firstOrNull() else null
        holder.nativeUnit = nativeAd
        val content = nativeAd?.emailContent
        Timber.a("Recording adp impression at %s: %s %s", pos, if (nativeAd == null || content == null) null else content.headline, nativeAd?.impressionUrl)
        holder.ioScope.launch { recordImpressionCoroutine(nativeAd) }
        // The position passed to makeView is -1, not the placement, which is used here only for
        // the log line.
        holder.mainScope.launch { holder.makeView(nativeAd, -1) }
    }

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        Timber.a("Failed to load adp native $error")
    }
}
