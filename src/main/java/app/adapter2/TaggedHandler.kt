/*
 * Routes callbacks from several unrelated sources to whatever object is stored in target:
 * interstitial events from the AppLovin listener, interstitial lifecycle calls, PIN results,
 * keyword loads, launch-parameter submissions, a folder refresh and native ad view building. Each
 * method casts target to the one type it needs, so the handler has to be built with a target that
 * matches the callback it will receive, or the cast throws ClassCastException. Only onResult reads
 * kind to choose between two kinds of target. Interstitial events turn the mediated network's name
 * into an analytics event name, and load failures schedule a retry with a growing delay on the
 * main handler.
 */
package app.adapter2

import ads.interstitial.InterstitialCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import pin.PinResult
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ads.interstitial.InterstitialAdController
import ads.layout.NativeLayoutFormat
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.analytics.AdEvents
import app.dao.AdsDao
import app.observers.SwitchingObserver
import app.search.DispatchRunnable
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.quarevel.adp.brarono.BraroNoUnit
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.folder.FolderIcon
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.dravirio.home.util.AnalyticsUtils
import app.feed.items.BraroNoItem
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import feedloader.FeedLoader
import java.util.concurrent.TimeUnit
import app.brarono.KeywordsCallback
import launch.LaunchParamsCallback
import launch.LaunchParamsHolder
import listener.ResultListener
import lockstate.PinStatus
import app.onboarding.StepRunnable
import timber.log.Timber

/**
 * One class implements six callback interfaces, and each instance serves only those whose target
 * cast succeeds; the methods keep no state of their own beyond target and the objects it points
 * to.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHandler : MaxAdListener, InterstitialCallback, ResultListener, Runnable, LaunchParamsCallback, KeywordsCallback {

    /**
     * Read only by onResult, where 14 selects the lockscreen fragment path and any other value
     * selects the LiveData path.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that every callback works on; which type it must be depends on the method
     * called, from a fragment to a controller, holder, loader, folder icon or native ad.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any callback that casts target fails until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    /**
     * Removes the fragment's previous pending step before posting a new one, and stores the new
     * runnable in pendingTimeout, so that a later call can cancel it in turn.
     */
    public override fun onAdLoaded2() {
        val f: ShieldWalkthroughFragment = (this.target as ShieldWalkthroughFragment)
        val pending = f.pendingTimeout
        if (pending != null) {
            LauncherApp.mainHandler.removeCallbacks(pending)
        }

        val runnable = StepRunnable(f, 2)
        f.pendingTimeout = runnable
        LauncherApp.mainHandler.post(runnable)
    }


    /**
     * A successful load logs an analytics event and resets the controller's attempt count, so the
     * next failure starts its backoff at the shortest delay again.
     */
    public override fun onAdLoaded(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad loaded in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.context, maxAd)
        val networkName: String? = maxAd.networkName
        // Several spellings of one network share a single event name; a null or unmatched name
        // falls to the generic event.
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_loaded"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_loaded"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_loaded"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_loaded"
            "Facebook" -> "applovin_fan_interstitial_ad_loaded"
            "Facebook Native" -> "applovin_fan_interstitial_ad_loaded"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_loaded"
            "Unity Ads" -> "applovin_unity_interstitial_ad_loaded"
            else -> "applovin_interstitial_ad_loaded"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, adController.placement.location, 8, params)
        adController.attempts = 0
    }

    /**
     * Logs the failure with the error details, then schedules another load attempt through
     * DispatchRunnable after a delay that doubles with each consecutive failure.
     */
    public override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad fail load in " + adController.placement)
        val context = adController.context
        val placement = adController.placement
        val errorParams = AdEvents.getMaxErrorParams(context, adUnitId, maxError, placement)
        val waterfall: MaxAdWaterfallInfo? = maxError.waterfall
        // A failed load often has no loaded ad in its waterfall, so the name falls back to
        // "unknown", which the mapping below turns into the generic event name.
        val networkName: String = waterfall?.loadedAd?.networkName ?: "unknown"
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_failed_to_load"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_failed_to_load"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_failed_to_load"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_failed_to_load"
            "Facebook" -> "applovin_fan_interstitial_ad_failed_to_load"
            "Facebook Native" -> "applovin_fan_interstitial_ad_failed_to_load"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_failed_to_load"
            "Unity Ads" -> "applovin_unity_interstitial_ad_failed_to_load"
            else -> "applovin_interstitial_ad_failed_to_load"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, placement.location, 8, errorParams)
        // Retry the load with exponential backoff
        val toLoadAttempts: Int = adController.attempts + 1
        adController.attempts = toLoadAttempts
        val retryDelayMillis: TimeUnit = TimeUnit.SECONDS
        // The exponent is capped at 6, so the delay is 2^n seconds up to 64. For example, the
        // first failure gives 2^1 = 2 s (2000 ms), the third 8 s, and the seventh or any later one
        // stays at 64 s.
        val exponent: Int = Math.min(6, toLoadAttempts)
        val retryDelay: Double = Math.pow(2.0, exponent.toDouble())
        val delayedRunnable = DispatchRunnable(adController, 2)
        // The delay value is truncated to whole seconds before it is converted, which is exact
        // here because every power of two in this range is an integer.
        LauncherApp.mainHandler.postDelayed(delayedRunnable, retryDelayMillis.toMillis(retryDelay.toLong()))
    }

    /**
     * A display failure is reported to the controller's listener as a load failure, so the
     * listener handles both failures the same way.
     */
    public override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad fail display in " + adController.placement)
        val context = adController.context
        val adUnitId: String = maxAd.adUnitId
        val placement = adController.placement
        val errorParams = AdEvents.getMaxErrorParams(context, adUnitId, maxError, placement)
        val networkName: String? = maxAd.networkName
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_failed_to_display"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_failed_to_display"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_failed_to_display"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_failed_to_display"
            "Facebook" -> "applovin_fan_interstitial_ad_failed_to_display"
            "Facebook Native" -> "applovin_fan_interstitial_ad_failed_to_display"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_failed_to_display"
            "Unity Ads" -> "applovin_unity_interstitial_ad_failed_to_display"
            else -> "applovin_interstitial_ad_failed_to_display"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, placement.location, 8, errorParams)
        val adEventListener: InterstitialCallback? = adController.listener
        adEventListener?.onAdLoadFailed2()
    }

    /**
     * Records when an interstitial was last shown, then logs the event and tells the controller's
     * listener through onAdLoaded2.
     */
    public override fun onAdDisplayed(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad displayed in " + adController.placement)
        val manager = adController.adManager
        val placement = adController.placement
        // Without an ad manager the timestamps are skipped, but the analytics event and the
        // listener call below still happen.
        if (manager != null) {
            val location: String = placement.location
            val currentTime: Long = System.currentTimeMillis()
            // Two timestamps are stored: one under the prefix plus the placement location, for
            // per-location timing, and one under the bare prefix for the most recent show at any
            // location.
            val locationLastDisplayedPref: String = "pref_yahoo_interstitial_last_shown_".plus(location)
            val editor = manager.getPreferences().sharedPreferences.edit()
            editor.putLong(locationLastDisplayedPref, currentTime)
            editor.apply()
            val editor2 = manager.getPreferences().sharedPreferences.edit()
            editor2.putLong("pref_yahoo_interstitial_last_shown_", currentTime)
            editor2.apply()
        }
        val params = AdEvents.getInterstitialParams(adController.context, maxAd)
        val networkName: String? = maxAd.networkName
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_displayed"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_displayed"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_displayed"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_displayed"
            "Facebook" -> "applovin_fan_interstitial_ad_displayed"
            "Facebook Native" -> "applovin_fan_interstitial_ad_displayed"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_displayed"
            "Unity Ads" -> "applovin_unity_interstitial_ad_displayed"
            else -> "applovin_interstitial_ad_displayed"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, placement.location, 8, params)
        val adEventListener: InterstitialCallback? = adController.listener
        adEventListener?.onAdLoaded2()
    }

    /**
     * Closing the ad reaches the controller's listener as onAdClosed after the hidden event is
     * logged.
     */
    public override fun onAdHidden(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad hidden in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.context, maxAd)
        val networkName: String? = maxAd.networkName
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_hidden"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_hidden"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_hidden"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_hidden"
            "Facebook" -> "applovin_fan_interstitial_ad_hidden"
            "Facebook Native" -> "applovin_fan_interstitial_ad_hidden"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_hidden"
            "Unity Ads" -> "applovin_unity_interstitial_ad_hidden"
            else -> "applovin_interstitial_ad_hidden"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, adController.placement.location, 8, params)
        val adEventListener: InterstitialCallback? = adController.listener
        adEventListener?.onAdClosed()
    }

    /**
     * A click sends two events: a Firebase event tagged with the mediation source, and the
     * per-network analytics event.
     */
    public override fun onAdClicked(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad clicked in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.context, maxAd)
        val networkName: String? = maxAd.networkName
        FirebaseAnalytics.getInstance(adController.context).logEvent("appview_interstitial_keyword_click", bundleOf("source" to "applovin"))
        Timber.a("IMM:::: clicking event sent to firebase for UA")
        val analyticsEventName: String = when (networkName) {
            "InMobi" -> "applovin_inmobi_interstitial_ad_clicked"
            "Mintegral" -> "applovin_mintegral_interstitial_ad_clicked"
            "FACEBOOK_NETWORK" -> "applovin_fan_interstitial_ad_clicked"
            "APPLOVIN_EXCHANGE" -> "applovin_exchange_interstitial_ad_clicked"
            "Facebook" -> "applovin_fan_interstitial_ad_clicked"
            "Facebook Native" -> "applovin_fan_interstitial_ad_clicked"
            "Liftoff Monetize" -> "applovin_vungle_interstitial_ad_clicked"
            "Unity Ads" -> "applovin_unity_interstitial_ad_clicked"
            else -> "applovin_interstitial_ad_clicked"
        }
        AnalyticsUtils.trackEventWithOptions(analyticsEventName, adController.placement.location, 8, params)
    }

    /**
     * A keyword load failure is only logged, and the feed and its buzz block stay as they were.
     */
    public override fun onFailure() {
        Timber.a("onKeywordsFailedToLoad")
    }

    /**
     * Passes the holder's parameter map to the job unchanged.
     */
    public override fun sendLaunchParams() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    /**
     * Removes the two keys from the holder's own map, since the cast does not copy it, so any
     * other reader of that map also sees them gone; a key that is already missing is a no-op.
     */
    public override fun submitLaunchParams() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        val params: MutableMap<String, String> = (p.params as LinkedHashMap<String, String>)
        params.remove("remoteIp")
        params.remove("advId")
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    /**
     * Does exactly what submitLaunchParams does: strips the same two keys and then starts the same
     * job.
     */
    public override fun submitLaunchParamsFallback() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        val params: MutableMap<String, String> = (p.params as LinkedHashMap<String, String>)
        params.remove("remoteIp")
        params.remove("advId")
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    /**
     * Both this and onAdLoadFailed2 end the walkthrough's interstitial step by cancelling it on
     * the fragment.
     */
    public override fun onAdClosed() {
        (this.target as ShieldWalkthroughFragment).cancelInterstitial()
    }

    public override fun onAdLoadFailed2() {
        (this.target as ShieldWalkthroughFragment).cancelInterstitial()
    }

    /**
     * For kind 14 the PIN result itself is not used: the stored lockscreen code is cleared and the
     * fragment starts observing PIN status events. Any other kind forwards the result unchanged.
     */
    public override fun onResult(result: PinResult) {
        when (kind) {
            14 -> {
                val fragment: ShieldLockscreenDialogFragment = (this.target as ShieldLockscreenDialogFragment)
                fragment.shieldPref.setLockscreenCode(null)
                // reading the property initializes the lazily created view model
                val viewModel: PinStatus = fragment.viewModel
                // Observing with the view lifecycle owner means LiveData drops the observer when
                // the fragment's view is destroyed, so a recreated view does not collect duplicate
                // observers.
                PinStatus.getEventLiveData().observe(fragment.viewLifecycleOwner, SwitchingObserver(fragment, 4))
            }
            else -> {
                (this.target as MutableLiveData<PinResult>).postValue(result)
            }
        }
    }

    /**
     * Keeps at most one keyword block in the feed in step with the loaded keywords. Example: items
     * [A, block, B] gives position 1; non-empty keywords replace item 1 with a new block, while an
     * empty list removes it, leaving [A, B], and listeners are notified either way.
     */
    public override fun onSuccess(keywords: List<Any?>) {
        Timber.a("AFP :: on keywords loaded " + keywords.size)
        val feedLoader: FeedLoader = (this.target as FeedLoader)
        val items = feedLoader.items
        val size = items.size
        var buzzWordPosition: Int = 0
        // Finds the first keyword block, or -1 when the feed has none.
        while (true) {
            if (buzzWordPosition >= size) {
                buzzWordPosition = -1
                break
            }
            if (items[buzzWordPosition] is BraroNoItem) {
                break
            }
            buzzWordPosition++
        }

        val buzzWordAdListener = feedLoader.listener
        if (keywords.isNotEmpty()) {
            // With keywords but no buzz block, the block is put first and the featured content is
            // loaded again after it; the early return skips the started step below.
            if (buzzWordPosition <= -1 || buzzWordPosition >= feedLoader.items.size) {
                Timber.a("AFP :: block doesnt exist, add it, then load articles and place mediated ad")
                // The list is cast without a check, so each element is expected to be a
                // BraroNoUnit; a wrong element only fails later, when it is read.
                feedLoader.items.add(0, BraroNoItem(keywords as List<BraroNoUnit>))
                feedLoader.reload()
                return
            }
            Timber.a("AFP :: block exists, add all buzzwords and notify")
            // Copies the keywords into a new list, so the block does not share the caller's list.
            val buzzWords = ArrayList<BraroNoUnit>()
            buzzWords.addAll(keywords as List<BraroNoUnit>)
            feedLoader.items[buzzWordPosition] = BraroNoItem(buzzWords)
            buzzWordAdListener.onItemsChanged(feedLoader.items)
        } else {
            Timber.a("buzzWordAds empty")
            // With empty keywords and no block in the feed, nothing changes and no change
            // notification is sent.
            if (buzzWordPosition > -1 && buzzWordPosition < feedLoader.items.size) {
                feedLoader.items.removeAt(buzzWordPosition)
                buzzWordAdListener.onItemsChanged(feedLoader.items)
            }
        }
        // The first keyword result after the loader started also refreshes the whole feed, once.
        if (feedLoader.started) {
            feedLoader.started = false
            buzzWordAdListener.notifyDataChanges()
        }
    }


    /**
     * Touches views, so it must run on the UI thread; it reads the folder's current title and
     * copies it to both the label and the accessibility description before the preview is rebuilt.
     */
    public override fun run() {
        val binding: FolderIcon = (this.target as FolderIcon)
        val folder = binding.info
        // The folder's items changed: the icon redraws its preview and shows the current title.
        binding.name.text = folder.title
        binding.setContentDescription(folder.title)
        binding.updatePreview()
    }

    /**
     * Inflates the layout for the given format and binds the target NativeAd to it. The headline
     * is always shown, while advertiser, call to action and body are hidden when they are null or
     * blank; banners get an image or icon, and other formats get a media view.
     */
    fun createNativeAdView(context: Context, layoutFormat: NativeLayoutFormat): NativeAdView {
        // The when covers every value of NativeLayoutFormat, so adding a format requires a new
        // layout branch here.
        val layoutId: Int = when (layoutFormat) {
            NativeLayoutFormat.NATIVE_BANNER -> LayoutIds.layout_native_banner_admob
            NativeLayoutFormat.NATIVE_MEDIUM -> LayoutIds.layout_native_admob
            NativeLayoutFormat.NATIVE_LARGE -> LayoutIds.layout_native_admob_newsfeed
        }
        val inflater = LayoutInflater.from(context)
        var mediaView: MediaView? = null
        // Inflating with no parent leaves the view unattached; the caller must add it to a
        // container.
        val adView = inflater.inflate(layoutId, null, false) as NativeAdView
        val nativeAd: NativeAd = (this.target as NativeAd)
        val headlineView = adView.findViewById<TextView>(ResourceIds.textViewHeadline)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView
        val advertiserView = adView.findViewById<TextView>(ResourceIds.textView_advertiser)
        advertiserView.text = nativeAd.advertiser
        val advertiser: String? = nativeAd.advertiser
        advertiserView.visibility = if (advertiser != null && !advertiser.isBlank()) View.VISIBLE else View.GONE
        adView.advertiserView = advertiserView
        val ctaButton = adView.findViewById<Button>(ResourceIds.ctaButton)
        ctaButton.text = nativeAd.callToAction
        val callToAction: String? = nativeAd.callToAction
        ctaButton.visibility = if (callToAction != null && !callToAction.isBlank()) View.VISIBLE else View.GONE
        adView.callToActionView = ctaButton
        val bodyView = adView.findViewById<TextView>(ResourceIds.textViewBody)
        bodyView.text = nativeAd.body
        val body: String? = nativeAd.body
        bodyView.visibility = if (body != null && !body.isBlank()) View.VISIBLE else View.GONE
        adView.bodyView = bodyView
        // Banners prefer the ad's main image and use the icon only when there is no image. The
        // icon view is registered with the ad view only when it shows something, and when neither
        // exists it is hidden.
        if (layoutFormat == NativeLayoutFormat.NATIVE_BANNER) {
            val iconView = adView.findViewById<ImageView>(ResourceIds.imageView)
            val image = nativeAd.image
            if (image != null) {
                iconView.setImageDrawable(image.drawable)
                iconView.visibility = View.VISIBLE
                adView.iconView = iconView
            } else {
                val icon = nativeAd.icon
                if (icon != null) {
                    iconView.setImageDrawable(icon.drawable)
                    iconView.visibility = View.VISIBLE
                    adView.iconView = iconView
                } else {
                    iconView.visibility = View.GONE
                }
            }
        } else {
            // Non-banner layouts always show the media view: video is cropped to fill it, while
            // still images are fitted whole inside it.
            mediaView = adView.findViewById<MediaView>(ResourceIds.mediaView)
            mediaView.visibility = View.VISIBLE
            if (nativeAd.mediaContent.hasVideoContent) {
                mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                mediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        // Banners pass a null media view here, so only the non-banner layouts register media with
        // the ad.
        adView.registerNativeAd(nativeAd, mediaView)
        return adView
    }

}
