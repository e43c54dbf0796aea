/*
 * Manages native ads for one placement and format, and picks a loading path each time a show is
 * asked for. When AdFlags.isAdmobEnabled() is true, a show uses currentAd if it exists. Otherwise
 * it sets showPending and calls scheduleLoad, which waits for SDK initialization and then runs
 * loadNativeAd and setupNativeAd on the scope; setupNativeAd then shows the pending ad. On the
 * other path, a MaxNativeAdLoader is created on first use and loads into a view built for the
 * format, with NativeAdListener reporting the result. destroy() cancels the scope and releases the
 * loader, the ad and the activity.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.AdPlacement2
import app.analytics.AdEvents
import app.analytics.AdsSdkInitializer
import ads.settings.AdFlags
import app.security.ScrollDirection
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.UUID

class NativeAdManager(
    context: Context,
    appPlacement: AdPlacement2,
    nativeAdFormat: NativeAdType,
) {
    val placement: AdPlacement2 = appPlacement
    val format: NativeAdType = nativeAdFormat

    /**
     * Always the application context. getContext() prefers the activity held in activityRef while
     * that activity is still reachable.
     */
    @JvmField
    val context: Context = context.applicationContext
    var loader: MaxNativeAdLoader? = null
    var callback: NativeAdLoadListener? = null
    var activityRef: WeakReference<Activity>? = null
    /**
     * Set by scheduleLoad. It is cleared only when loadNativeAd fails or destroy() runs, so after
     * one successful setup it stays true.
     */
    var loadRequested = false
    /**
     * Set when a show arrives before currentAd exists. setupNativeAd consumes it, and destroy()
     * clears it.
     */
    var showPending = false

    // The scope is bound to job; destroy() cancels it.
    val job: Job = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Set by setupNativeAd and shown directly by later showAd calls on the AdMob path.
     */
    var currentAd: NativeAdRequest? = null

    fun getContext(): Context =
        activityRef?.get() ?: context

    fun scheduleLoad() {
        // Repeated calls do nothing until a failed load or destroy() clears the flag.
        if (loadRequested) return
        loadRequested = true
        // The key joins placement location and format name: location L with format NativeBanner
        // gives "native:L:NativeBanner".
        AdsSdkInitializer.whenInitialized("native:${placement.location}:${format.name}") {
            // If destroy() ran before initialization finished, the job is cancelled and no load is
            // launched.
            if (!job.isActive) return@whenInitialized
            scope.launch { loadNativeAd() }
        }
    }

    /**
     * Does nothing once a loader exists. If getPlacementLabel returns null, loader stays null and
     * the callers' loader?.let skips the load, leaving only the slot-opportunity event.
     */
    private fun createLoader() {
        if (loader != null) return
        AdsSdkInitializer.initNetworks(false)
        val context = getContext()
        val placementId = AdEvents.getPlacementLabel(context, placement)
        // The custom data comes from the application context, while the loader itself is built
        // with getContext().
        val customData = AdEvents.toQueryString(AdEvents.getCommonParams(this.context))
        if (placementId != null) {
            loader = MaxNativeAdLoader(placementId, getContext())
        }
        loader?.apply {
            setPlacement(this@NativeAdManager.placement.location)
            setCustomData(customData)
            setRevenueListener(RevenueListener(this@NativeAdManager))
        }
        loader?.setNativeAdListener(NativeAdListener(this@NativeAdManager))
    }

    /**
     * The four builders bind the same view IDs and differ only in layout. The settings layout also
     * omits the advertiser text view.
     */
    private fun buildStandardView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_applovin_yahoo)
            .setTitleTextViewId(R.id.textViewHeadline)
            .setBodyTextViewId(R.id.textViewBody)
            .setAdvertiserTextViewId(R.id.textView_advertiser)
            .setIconImageViewId(R.id.imageView)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.ctaButton)
            .build()
        return MaxNativeAdView(binder, getContext())
    }

    private fun buildBannerView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_banner_applovin_yahoo)
            .setTitleTextViewId(R.id.textViewHeadline)
            .setBodyTextViewId(R.id.textViewBody)
            .setAdvertiserTextViewId(R.id.textView_advertiser)
            .setIconImageViewId(R.id.imageView)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.ctaButton)
            .build()
        return MaxNativeAdView(binder, getContext())
    }

    private fun buildNewsfeedView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_applovin_yahoo_newsfeed)
            .setTitleTextViewId(R.id.textViewHeadline)
            .setBodyTextViewId(R.id.textViewBody)
            .setAdvertiserTextViewId(R.id.textView_advertiser)
            .setIconImageViewId(R.id.imageView)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.ctaButton)
            .build()
        return MaxNativeAdView(binder, getContext())
    }

    private fun buildSettingsView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_applovin_yahoo_settings)
            .setTitleTextViewId(R.id.textViewHeadline)
            .setBodyTextViewId(R.id.textViewBody)
            .setIconImageViewId(R.id.imageView)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.ctaButton)
            .build()
        return MaxNativeAdView(binder, getContext())
    }

    /**
     * The job is cancelled first, so a pending whenInitialized block or setupNativeAd sees an
     * inactive job and stops.
     */
    fun destroy() {
        job.cancel()
        callback = null
        showPending = false
        loadRequested = false
        activityRef?.clear()
        activityRef = null

        // Clean up currentAd and its native ad
        currentAd?.let { ad ->
            ad.nativeAd?.destroy()
            // The listener is dropped so the released ad no longer reaches the wrapper that points
            // at this manager.
            ad.listener = null
        }
        currentAd = null

        // Listeners are detached before loader.destroy(), so no callback reaches NativeAdListener
        // or RevenueListener during or after teardown.
        loader?.setNativeAdListener(null)
        loader?.setRevenueListener(null)
        loader?.destroy()
        loader = null
    }

    // Uses the AdMob path when it is enabled, otherwise the AppLovin loader.
    fun showAd() {
        // Each attempt gets a new random slot ID, so every opportunity event and its show share a
        // unique key.
        val adSlotId = UUID.randomUUID().toString()
        val placementId = placement.location
        val params = mapOf(
            "adType" to "Native",
            "adSlotId" to adSlotId,
            "adPositionIndex" to "-1",
            "placement" to placement.location
        )
        AnalyticsUtils.trackEventWithOptions("native_ad_slot_opportunity", placementId, 8, params)
        Timber.f("Admob native attempted to show for id: $adSlotId @ $placement")
        if (AdFlags.isAdmobEnabled()) {
            currentAd?.let { ad ->
                ad.show(-1, adSlotId)
            } ?: run {
                showPending = true
                if (!loadRequested) scheduleLoad()
            }
        } else {
            // This path starts a new loadAd with a freshly built view on every call. There is no
            // cached ad.
            if (loader == null) {
                createLoader()
            }
            loader?.let { loader ->
                when (format) {
                    NativeAdType.NativeBanner -> loader.loadAd(buildBannerView())
                    NativeAdType.NativeNewsfeed -> loader.loadAd(buildNewsfeedView())
                    NativeAdType.NativeStandard -> loader.loadAd(buildStandardView())
                    NativeAdType.NativeSettings -> loader.loadAd(buildSettingsView())
                }
            }
        }
    }

    /**
     * Same flow as showAd, adding the list position and scroll direction to the event; isRecycled
     * is always "false". A show that has to wait for loading is later made by setupNativeAd at -1,
     * not at this position.
     */
    fun showAdAtPosition(position: Int, scrollBehavior: ScrollDirection) {
        val adSlotId = UUID.randomUUID().toString()
        val placementId = placement.location
        val params = mapOf(
            "adType" to "Native",
            "adSlotId" to adSlotId,
            "adPositionIndex" to position.toString(),
            "isRecycled" to false.toString(),
            "scrollBehavior" to scrollBehavior.name,
            "placement" to placement.location
        )
        AnalyticsUtils.trackEventWithOptions("native_ad_slot_opportunity", placementId, 8, params)
        Timber.f("Admob native attempted to show for id: $adSlotId @ $placement")
        if (AdFlags.isAdmobEnabled()) {
            currentAd?.let { ad ->
                ad.show(position, adSlotId)
            } ?: run {
                showPending = true
                // scheduleLoad checks loadRequested itself, so this guard only skips the call.
                if (!loadRequested) scheduleLoad()
            }
        } else {
            if (loader == null) {
                createLoader()
            }
            loader?.let { loader ->
                when (format) {
                    NativeAdType.NativeBanner -> loader.loadAd(buildBannerView())
                    NativeAdType.NativeNewsfeed -> loader.loadAd(buildNewsfeedView())
                    NativeAdType.NativeStandard -> loader.loadAd(buildStandardView())
                    NativeAdType.NativeSettings -> loader.loadAd(buildSettingsView())
                }
            }
        }
    }

    /**
     * Passing null clears the reference, so getContext() falls back to the application context.
     */
    fun setActivity(activity: Activity?) {
        this.activityRef = activity?.let { WeakReference(it) }
    }
}
