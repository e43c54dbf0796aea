package app.adapter3

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback

import app.analytics.AdPlacementIds
import app.analytics.AppHelper


import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable




import com.dravirio.home.ColorResIds
import prefs.PreferenceUtils
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.ConsentCallback
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.VoiceSearchListener
import com.dravirio.home.views.newsfeed.SearchFragment

import compat.ColorCompat


import feedloader.FeedLoader
import com.dravirio.home.LauncherApp

import app.ads.AdItem


import app.feed.model.FeedItem


import java.util.ArrayList
import java.util.HashMap





import ads.interstitial.AdmobRewardedListener
import ads.interstitial.RewardedAdLoader

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd






import timber.log.Timber


/**
 * Each callback casts delegate to the one type it needs, so an instance serves one role at a time:
 * the caller must set a delegate of the matching type before that callback fires, or the cast
 * throws ClassCastException.
 */
class DelegatingAdapter : AdLoadCallback<RewardedAd>, ConsentCallback, VoiceSearchListener {

    /**
     * Untyped on purpose: the methods here cast it to SharedPreferences, SearchFragment,
     * RewardedAdLoader, FeedLoader, WalkthroughLockscreenDialog or AntivirusScannerFragment,
     * depending on the callback.
     */
    @JvmField
    var delegate: Any? = null

    constructor() {
        delegate = null
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    companion object {

        @Volatile
        @JvmField
        var instance: DelegatingAdapter? = null
    }

    /**
     * Works only when delegate is a SharedPreferences; the flag is stored under
     * "is_premium_subscriber".
     */
    fun setPremiumSubscriber(isPremium: Boolean) {
        PreferenceUtils.putBoolean(delegate as SharedPreferences, "is_premium_subscriber", isPremium)
    }

    /**
     * The cast of params to Map<String, Any?> is unchecked, so its key and value types are not
     * verified at runtime.
     */
    fun trackEvent(eventName: String, placement: String?, params: HashMap<*, *>?) {
        Timber.a("An event track request has been made " + eventName)
        AnalyticsUtils.trackEventWithOptions(eventName, placement, 8, params as Map<String, Any?>?)
        // Only this one event name also records when it happened, as epoch milliseconds; other
        // events are only forwarded to AnalyticsUtils.
        if (eventName == "rc_app_updates_notification_pushed") {
            val context: Context = LauncherApp.instance
            val sharedPreferences: SharedPreferences? =
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor: SharedPreferences.Editor? = sharedPreferences.edit()
                if (editor != null) {
                    val editor1: SharedPreferences.Editor? = editor.putLong("last_notif_pushed_time",
                        System.currentTimeMillis())
                    editor1?.apply()
                }
            }
        }
    }

    /**
     * Mic opacity follows the input level: a progress of 50 gives alpha 0.5f and 100 gives full
     * opacity.
     */
    override fun onVolumeChanged(progress: Double) {
        val binding = (delegate as SearchFragment?)!!.binding
        binding!!.micButton.setAlpha((progress / 100).toFloat())
    }

    /**
     * Restores the mic button's listener, opacity and tint, then puts the recognized text into
     * searchInput before calling submitSearch with "voice" and "Voice", and only then cancels
     * recognition.
     */
    override fun onSuccess(text: String) {
        val f: SearchFragment = delegate as SearchFragment
        f.binding!!.micButton.setOnClickListener(f.voiceClickListener)
        f.binding!!.micButton.setAlpha(1f)
        val d: Drawable? = f.binding!!.micButton.getDrawable()
        d?.setTint(ColorCompat.getColor(f.requireContext(), ColorResIds.primary))
        f.binding!!.searchInput.setText(text)
        f.submitSearch("voice", "Voice")
        f.adManager?.cancelRecognition()
    }

    /**
     * Readiness, start and end of speech change nothing; only volume, success and error update the
     * mic button.
     */
    override fun onReadyForSpeech() {
    }

    /**
     * Same mic-button reset as onSuccess, but recognition is cancelled first and no search is
     * submitted.
     */
    override fun onRecognitionError() {
        val f: SearchFragment = delegate as SearchFragment
        f.adManager?.cancelRecognition()
        f.binding!!.micButton.setAlpha(1f)
        f.binding!!.micButton.setOnClickListener(f.voiceClickListener)
        val d: Drawable? = f.binding!!.micButton.getDrawable()
        d?.setTint(ColorCompat.getColor(f.requireContext(), ColorResIds.primary))
    }

    /**
     * Stores the ad as fallbackAd, adds mediation and response details to eventParams, logs the
     * load, and finally attaches an AdmobRewardedListener to the stored ad; eventParams must be
     * non-null.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        val ad2: RewardedAd = ad
        val f: RewardedAdLoader = delegate as RewardedAdLoader
        f.fallbackAd = ad2
        val adapterClassName: String? = ad2.getResponseInfo().mediationAdapterClassName
        var className: String?
        if (adapterClassName != null) {
            // A null or blank adapter name is recorded as an empty string, so "  " becomes "".
            className = if (!adapterClassName.isBlank()) adapterClassName else null
            if (className == null) {
                className = ""
            }
        } else {
            className = ""
        }
        f.eventParams!!.put("ad_mediation_adapter_class_name", className)
        // Receives the raw adapter name, not the normalized one; revenueSource is added only when
        // a network is resolved.
        val resolveMediationNetwork: String? = AppHelper.resolveMediationNetwork(adapterClassName)
        if (resolveMediationNetwork != null) {
            f.eventParams!!.put("revenueSource", resolveMediationNetwork)
        }
        f.eventParams!!.put("ad_response_id", ad2.getResponseInfo().responseId.toString())
        AnalyticsUtils.trackEventWithOptions("admob_rewarded_video_loaded", AdPlacementIds.getRewardedId(f.placement), 8, f.eventParams)
        f.fallbackAd?.setAdEventCallback(AdmobRewardedListener(f))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val f: RewardedAdLoader = delegate as RewardedAdLoader
        // A failed load drops any previously stored fallbackAd, so that ad is no longer held here.
        f.fallbackAd = null
        AnalyticsUtils.trackEventWithOptions("admob_rewarded_video_failed_to_load", AdPlacementIds.getRewardedId(f.placement), 8, f.eventParams)
    }

    /**
     * A null list throws NullPointerException and an empty one changes nothing. With three or
     * fewer items already in the feed the batch is appended with no ad. Otherwise one
     * AdItem may be placed inside the batch at nextPosition, counted from the start of
     * the batch.
     */
    fun onMoreLoaded(loadMore: ArrayList<*>?) {
        Timber.a("AFP :: On Load more loaded more: " + loadMore!!.size)
        if (loadMore.isNotEmpty()) {
            Timber.a("AFP :: On Load more added not empty")
            val feedResultAdapterImpl: FeedLoader = delegate as FeedLoader
            val contentSize: Int = feedResultAdapterImpl.items.size
            val filtered = (loadMore as ArrayList<FeedItem>).toMutableList()
            if (contentSize > 3) {
                var nextPosition = -1
                val normalizedFilteredSize = filtered.size
                val counter = feedResultAdapterImpl.adSlotCounter
                // The slot offset is read before the counter advances
                val end = counter.end
                if (normalizedFilteredSize < 4) {
                    counter.start = counter.start % 4
                    if (counter.start % 4 > normalizedFilteredSize) {
                        nextPosition = -1
                    } else {
                        // Short batches do not advance the counter. With 3 items, start 2 and end
                        // 5, the offset is 5 % 3 = 2.
                        nextPosition = end % normalizedFilteredSize
                    }
                } else {
                    if (normalizedFilteredSize >= 0) {
                        // Runs size + 1 times. Each pass where start is a multiple of 4 moves end
                        // forward by 4, modulo the batch size, and resets start to 0. Once start
                        // is 0 it stays 0, so every later pass moves end.
                        for (i in 0..normalizedFilteredSize) {
                            if (counter.start % 4 == 0) {
                                counter.end = (counter.end + 4) % normalizedFilteredSize
                                counter.start = 0
                            } else {
                                counter.start = counter.start + 1
                            }
                        }
                    }
                    // Uses the end value captured before the loop. For a batch of 5 with end 7,
                    // the ad offset is 2.
                    nextPosition = end % normalizedFilteredSize
                }
                Timber.a("AFP :: On Load more onMoreLoaded and start > 3, getNextPosition: " + nextPosition)
                // Index of the last native ad already in the feed, or -1
                val lastNativeIndex: Int = feedResultAdapterImpl.items.indexOfLast { it is AdItem }
                // Index the ad would have in items after addAll: 10 existing items and offset 2
                // give 12.
                val absolutePosition: Int = contentSize + nextPosition

                // Also skips when interstitialDisabled is set, when the ad would land at feed
                // index 4, or when it would be under 4 places after the last ad. With the last ad
                // at 9 and a target of 12, the gap of 3 skips it.
                if (nextPosition < 0 || nextPosition >= filtered.size || feedResultAdapterImpl.interstitialDisabled || absolutePosition == 4
                    || (lastNativeIndex != -1 && absolutePosition - lastNativeIndex < 4)) {
                    Timber.a("AFP :: Skipped inserting FeedNativeAd — too close to existing or invalid position")
                } else {
                    // Adding FeedNative
                    Timber.a("AFP :: Inserting FeedNativeAd at loadMore position $nextPosition")
                    // Shifts the batch items from nextPosition onward one place later, so the
                    // batch grows by one.
                    filtered.add(nextPosition, AdItem())
                }
            }
            // The batch is appended whether or not an ad was placed, including when the feed had
            // three or fewer items.
            feedResultAdapterImpl.items.addAll(filtered)

            Timber.a("AFP :: On Load more onMoreLoaded and start > 3, adding all new content")
            // The listener gets the whole feed list, not just the new batch, and only after it has
            // been appended.
            if (feedResultAdapterImpl.listener != null) {
                feedResultAdapterImpl.listener.onItemsChanged(feedResultAdapterImpl.items)
            }
        }
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onEndOfSpeech() {
    }

    /**
     * The parent walkthrough is notified before the dialog is dismissed; code entry below follows
     * the same path.
     */
    fun onFingerprintSuccessful() {
        Timber.a("onFingerprintSuccessful")
        (delegate as WalkthroughLockscreenDialog).notifyParentWalkthrough()
        (delegate as WalkthroughLockscreenDialog).dismiss()
    }

    fun onCodeInputSuccessful() {
        Timber.a("onCodeInputSuccessful")
        (delegate as WalkthroughLockscreenDialog).notifyParentWalkthrough()
        (delegate as WalkthroughLockscreenDialog).dismiss()
    }

    /** A failed fingerprint leaves the walkthrough step as it is. */
    fun onFingerprintLoginFailed() {
    }

    /**
     * Hiding needs no action here.
     */
    override fun hide() {
    }

    /**
     * Consent starts the scan straight away on the AntivirusScannerFragment delegate.
     */
    override fun onConsentAccepted() {
        (delegate as AntivirusScannerFragment).startScan()
    }

}
