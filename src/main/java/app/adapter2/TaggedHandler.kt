package app.adapter2

import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.W_2
import androidx.appcompat.widget.n_2
import androidx.lifecycle.V_2
import androidx.transition.Transition
import ads.interstitial.AdEventListener
import ads.interstitial.InterstitialAdController
import ads.layout.NativeLayoutFormat
import ads_mobile_sdk.rs1
import app.analytics.AdEvents
import app.dao.AdsDao
import app.observers.SwitchingObserver
import app.search.DispatchRunnable
import com.dravirio.home.shield.ui.fragments.ActionCallback
import channel.FileChannelProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.HeaderReaderSource
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.folder.FolderIcon
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.feeds.FeedBuzz
import com.facebook.FacebookSdk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.h_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.iab.omid.library.mmadbridge.adsession.media.d_2
import feed.FeedController
import io.reactivex.f_2
import io.reactivex.functions.Function
import io.sentry.A2_2
import io.sentry.Y1_2
import io.sentry.android.replay.util.j_2
import io.sentry.l0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.jar.Attributes
import java.util.jar.Manifest
import app.brarono.KeywordsCallback
import launch.LaunchParamsCallback
import launch.LaunchParamsHolder
import listener.ResultListener
import o.k
import app.tracking.m_2
import app.tracking.t_2
import result.ResultEvent
import shield.ShieldViewModel
import tasks.TaskRunnable
import timber.log.Timber

/**
 * One handler type serves many roles: target holds a different object for each kind, and every
 * method casts target to the type it expects, so calling a method meant for another kind fails
 * with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHandler : FileChannelProvider, MaxAdListener, f_2, AdEventListener, W_2, n_2, S.e_2, Function<Any, Any>, HeaderReaderSource, ResultListener, zabz, h_2, k, LaunchParamsCallback, KeywordsCallback, l0_2, j_2, m_2, ActionCallback {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 22 gets a fresh AtomicBoolean(false); every other kind gets the Facebook access-token
     * SharedPreferences, so the Facebook SDK must already have an application context.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                this.target = AtomicBoolean(false)
            }
            else -> {
                val sharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                this.target = sharedPreferences
            }
        }
    }

    companion object {
        @JvmStatic
        fun forPosition(position: d_2?): TaggedHandler {
            Db.b_2.b(position, "Position is null")
            // The position becomes target under kind 19.
            return TaggedHandler(position, 19)
        }

        @JvmStatic
        fun cacheFileName(url: String, extension: a_2, isTemp: Boolean): String {
            return StringBuilder("lottie_cache_").append(url.replace(Regex("\\W+"), ""))
                .append(if (isTemp) extension.tempExtension() else extension.extension).toString()
        }
    }

    public override fun n(emitter: fa.k) {
        val eventsManager = (this.target as K6.b_2)
        val connector = eventsManager.a
        val listener = c_2()
        listener.a = emitter
        // The returned handle is kept in c so the "fiam" registration can be reached later.
        eventsManager.c = connector.g("fiam", listener)
    }


    public override fun scheduleInterstitialCheck() {
        val f: ShieldWalkthroughFragment = (this.target as ShieldWalkthroughFragment)
        // Any earlier timeout still queued is removed first, so at most one check is pending at a
        // time.
        val pending = f.pendingTimeout
        if (pending != null) {
            LauncherApp.mainHandler.removeCallbacks(pending)
        }

        val runnable = TaskRunnable(f, 2)
        f.pendingTimeout = runnable
        LauncherApp.mainHandler.post(runnable)
    }


    public override fun onAdLoaded(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad loaded in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.getContext(), maxAd)
        val networkName: String? = maxAd.networkName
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
        // A successful load resets the counter that drives the retry backoff in onAdLoadFailed.
        adController.attempts = 0
    }

    public override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad fail load in " + adController.placement)
        val context = adController.getContext()
        val placement = adController.placement
        val errorParams = AdEvents.getMaxErrorParams(context, adUnitId, maxError, placement)
        val waterfall: MaxAdWaterfallInfo? = maxError.waterfall
        // Without waterfall or loaded-ad data the network is "unknown", which falls through to the
        // generic event name.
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
        // The delay is 2^min(6, attempts) seconds: first failure 2 s, second 4 s, sixth and every
        // later one 64 s. The counter grows until a load succeeds.
        val exponent: Int = Math.min(6, toLoadAttempts)
        val retryDelay: Double = Math.pow(2.0, exponent.toDouble())
        val delayedRunnable = DispatchRunnable(adController, 2)
        LauncherApp.mainHandler.postDelayed(delayedRunnable, retryDelayMillis.toMillis(retryDelay.toLong()))
    }

    public override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad fail display in " + adController.placement)
        val context = adController.getContext()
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
        val adEventListener: AdEventListener? = adController.listener
        adEventListener?.onInterstitialFailedToShow()
    }

    public override fun onAdDisplayed(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad displayed in " + adController.placement)
        val manager = adController.adManager
        val placement = adController.placement
        if (manager != null) {
            val location: String = placement.location
            val currentTime: Long = System.currentTimeMillis()
            // The per-location key is the shared prefix plus the location; the bare prefix is the
            // app-wide key. Both get the same timestamp.
            val locationLastDisplayedPref: String = "pref_yahoo_interstitial_last_shown_".plus(location)
            // Nothing is recorded without an ad manager; the two keys are committed by separate
            // apply calls.
            val editor = manager.getPreferences().sharedPreferences.edit()
            editor.putLong(locationLastDisplayedPref, currentTime)
            editor.apply()
            val editor2 = manager.getPreferences().sharedPreferences.edit()
            editor2.putLong("pref_yahoo_interstitial_last_shown_", currentTime)
            editor2.apply()
        }
        val params = AdEvents.getInterstitialParams(adController.getContext(), maxAd)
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
        val adEventListener: AdEventListener? = adController.listener
        // Display starts the interstitial check on the listener, and hiding or failing to show
        // later ends it through onAdClosed or onInterstitialFailedToShow.
        adEventListener?.scheduleInterstitialCheck()
    }

    public override fun onAdHidden(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad hidden in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.getContext(), maxAd)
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
        val adEventListener: AdEventListener? = adController.listener
        adEventListener?.onAdClosed()
    }

    public override fun onAdClicked(maxAd: MaxAd) {
        val adController: InterstitialAdController = (this.target as InterstitialAdController)
        Timber.a("IMM:::: ad clicked in " + adController.placement)
        val params = AdEvents.getInterstitialParams(adController.getContext(), maxAd)
        val networkName: String? = maxAd.networkName
        // The click event goes to Firebase before the per-network analytics event.
        FirebaseAnalytics.getInstance(adController.getContext()).b(a.a_2.d(Pair("source", "applovin")), "appview_interstitial_keyword_click")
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

    public override fun onKeywordsFailedToLoad() {
        Timber.a("onKeywordsFailedToLoad")
    }

    public override fun sendLaunchParams() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        // Sends the params with remoteIp and advId still present, if they are in the map.
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    public override fun submitLaunchParams() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        val params: MutableMap<String, String> = (p.params as LinkedHashMap<String, String>)
        // The keys are removed from the holder's own map, so every later send through this holder
        // also lacks them.
        params.remove("remoteIp")
        params.remove("advId")
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    public override fun submitLaunchParamsFallback() {
        val p: LaunchParamsHolder = (this.target as LaunchParamsHolder)
        val params: MutableMap<String, String> = (p.params as LinkedHashMap<String, String>)
        params.remove("remoteIp")
        params.remove("advId")
        AdsDao.launchParamsJob(p.dao as AdsDao, p.params as LinkedHashMap<String, String>)
    }

    public override fun onAdClosed() {
        (this.target as ShieldWalkthroughFragment).cancelInterstitial()
    }

    public override fun onInterstitialFailedToShow() {
        (this.target as ShieldWalkthroughFragment).cancelInterstitial()
    }

    public override fun onResult(result: ResultEvent) {
        when (kind) {
            14 -> {
                val fragment: ShieldLockscreenDialogFragment = (this.target as ShieldLockscreenDialogFragment)
                // Clearing the stored value happens before lock-state observation starts for the
                // view lifecycle.
                fragment.shieldPref.update(null)
                // reading the property initializes the lazily created view model
                val viewModel: ShieldViewModel = fragment.viewModel
                // Observation is bound to the view lifecycle owner, so it stops when the
                // fragment's view is destroyed.
                ShieldViewModel.getLockState().e(fragment.viewLifecycleOwner, SwitchingObserver(fragment, 4))
            }
            else -> {
                (this.target as V_2).k(result)
            }
        }
    }

    public override fun apply(t_: Any): Any {
        val list = t_ as MutableList<Any?>
        // Sorts the given list in place and returns the same instance.
        Collections.sort(list, (this.target as util.events.OrderComparator) as Comparator<Any?>)
        return list
    }

    public override fun zaa(connectionResult: ConnectionResult) {
        val connectionManager: com.google.android.gms.common.api.internal.b_2 = (this.target as com.google.android.gms.common.api.internal.b_2)
        // Every field of the connection manager is read and written only while holding lock m.
        connectionManager.m.lock()
        try {
            connectionManager.j = connectionResult
            com.google.android.gms.common.api.internal.b_2.d(connectionManager)
        } finally {
            connectionManager.m.unlock()
        }
    }

    public override fun zab(bundle: Bundle?) {
        val connectionManager: com.google.android.gms.common.api.internal.b_2 = (this.target as com.google.android.gms.common.api.internal.b_2)
        connectionManager.m.lock()
        try {
            // The first bundle is stored as is; later ones are merged into it, and a null bundle
            // leaves the stored one unchanged.
            val existing: Bundle? = connectionManager.i
            if (existing == null) {
                connectionManager.i = bundle
            } else if (bundle != null) {
                existing.putAll(bundle)
            }
            connectionManager.j = ConnectionResult.RESULT_SUCCESS
            com.google.android.gms.common.api.internal.b_2.d(connectionManager)
        } finally {
            connectionManager.m.unlock()
        }
    }

    public override fun zac(i: Int, z: Boolean) {
        val connectionManager: com.google.android.gms.common.api.internal.b_2 = (this.target as com.google.android.gms.common.api.internal.b_2)
        val lock = connectionManager.m
        lock.lock()
        try {
            // After a successful result in k, the first suspension is reported only to e and sets
            // l; the next call goes to b and clears both results and l.
            if (!connectionManager.l) {
                val result: ConnectionResult? = connectionManager.k
                if (result != null && result.isSuccess) {
                    connectionManager.l = true
                    connectionManager.e.onConnectionSuspended(i)
                    return
                }
            }
            connectionManager.l = false
            connectionManager.b.zac(i, z)
            connectionManager.k = null
            connectionManager.j = null
        } finally {
            lock.unlock()
        }
    }

    public override fun onSuccess(t_: List<Any?>) {
        Timber.a("AFP :: on keywords loaded " + t_.size)
        val d2: FeedController = (this.target as FeedController)
        val items = d2.feedItems
        val size = items.size
        var buzzWordPosition: Int = 0
        // Finds the first FeedBuzz item, or -1 when the feed has none.
        while (true) {
            if (buzzWordPosition >= size) {
                buzzWordPosition = -1
                break
            }
            if (items[buzzWordPosition] is FeedBuzz) {
                break
            }
            buzzWordPosition++
        }

        val buzzWordAdListener = d2.listener
        if (t_.isNotEmpty()) {
            // With keywords but no buzz block, the loader is emptied and featured content is
            // fetched again with the keywords passed to the callback; the early return skips the
            // pendingNotify step below.
            if (buzzWordPosition <= -1 || buzzWordPosition >= d2.feedItems.size) {
                Timber.a("AFP :: block doesnt exist, add it, then load articles and place mediated ad")
                val loader = d2.loader
                val callback = ConsentResultListener(t_, d2, false, 19)
                val feedId = d2.feedId
                (loader.items as ArrayList<*>).clear()
                (loader.itemKeys as HashSet<*>).clear()
                loader.fetchFeaturedContent(callback, feedId)
                return
            }
            Timber.a("AFP :: block exists, add all buzzwords and notify")
            val buzzWordAd: FeedBuzz = d2.feedItems[buzzWordPosition] as FeedBuzz
            val list3 = ArrayList<Any?>()
            // A new list replaces the old buzz words instead of appending to them.
            buzzWordAd.buzzWords = list3
            list3.addAll(t_)
            d2.feedItems[buzzWordPosition] = buzzWordAd
            buzzWordAdListener?.onItemChanged(d2.feedItems)
        } else {
            Timber.a("buzzWordAds empty")
            // No keywords means the buzz block, if present, is removed from the feed.
            if (buzzWordPosition > -1 && buzzWordPosition < d2.feedItems.size) {
                d2.feedItems.removeAt(buzzWordPosition)
                buzzWordAdListener?.onItemRemoved(d2.feedItems)
            }
        }
        // The pending notification fires once and the flag is cleared before the callback.
        if (d2.pendingNotify) {
            d2.pendingNotify = false
            buzzWordAdListener?.onLoadFinished()
        }
    }

    public override fun q(): Boolean {
        // Double-checked creation: c is tested again while holding the lock so only one instance
        // is ever made.
        if (io.sentry.internal.a_2.c == null) {
            io.sentry.internal.a_2.d.d().use {
                if (io.sentry.internal.a_2.c == null) {
                    io.sentry.internal.a_2.c = io.sentry.internal.a_2()
                }
            }
        }
        val reader = io.sentry.internal.a_2.c
        // Manifests are scanned at most once; a is set in finally, so a scan that failed is not
        // retried either.
        if (!reader.a) {
            try {
                reader.b.d().use {
                    if (!reader.a) {
                        val resources: Enumeration<URL> = ClassLoader.getSystemClassLoader()
                            .getResources("META-INF/MANIFEST.MF")
                        while (resources.hasMoreElements()) {
                            try {
                                // Each manifest is read on its own, so one unreadable entry does
                                // not stop the rest of the scan.
                                val mainAttributes: Attributes? = Manifest(FirebasePerfUrlConnection.openStream(resources.nextElement()))
                                    .mainAttributes
                                if (mainAttributes != null) {
                                    val openTelemetrySdkName = mainAttributes.getValue("Sentry-Opentelemetry-SDK-Name")
                                    val implementationVersion = mainAttributes.getValue("Implementation-Version")
                                    val sdkName = mainAttributes.getValue("Sentry-SDK-Name")
                                    val packageName = mainAttributes.getValue("Sentry-SDK-Package-Name")
                                    // OpenTelemetry versions and integrations are recorded only
                                    // when both the SDK name and Implementation-Version are
                                    // present.
                                    if (openTelemetrySdkName != null && implementationVersion != null) {
                                        val openTelemetryVersion = mainAttributes.getValue("Sentry-Opentelemetry-Version-Name")
                                        if (openTelemetryVersion != null) {
                                            Y1_2.d().b("maven:io.opentelemetry:opentelemetry-sdk", openTelemetryVersion)
                                            Y1_2.d().a("OpenTelemetry")
                                        }
                                        val agentVersion = mainAttributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name")
                                        if (agentVersion != null) {
                                            Y1_2.d().b("maven:io.opentelemetry.javaagent:opentelemetry-javaagent", agentVersion)
                                            Y1_2.d().a("OpenTelemetry-Agent")
                                        }
                                        if (openTelemetrySdkName == "sentry.java.opentelemetry.agentless") {
                                            Y1_2.d().a("OpenTelemetry-Agentless")
                                        }
                                        if (openTelemetrySdkName == "sentry.java.opentelemetry.agentless-spring") {
                                            Y1_2.d().a("OpenTelemetry-Agentless-Spring")
                                        }
                                    }
                                    // A package is registered only when name, package and version
                                    // are all present and the name starts with "sentry.java".
                                    if (sdkName != null && implementationVersion != null && packageName != null
                                        && sdkName.startsWith("sentry.java")) {
                                        Y1_2.d().b(packageName, implementationVersion)
                                    }
                                }
                            } catch (e: Exception) {
                                // a manifest that cannot be read is skipped
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // manifests could not be listed
            } finally {
                reader.a = true
            }
        }
        return Y1_2.d().c((this.target as A2_2).fatalLogger)
    }


    public override fun a(): Int {
        return (this.target as ExtendedFloatingActionButton).A
    }

    public override fun x(): Int {
        return (this.target as ExtendedFloatingActionButton).z
    }

    public override fun getWidth(): Int {
        val fab: ExtendedFloatingActionButton = (this.target as ExtendedFloatingActionButton)
        // Width is the measured width minus collapsedPadding on both sides plus z and A: 200 -
        // 2*16 + 10 + 12 = 190.
        return fab.measuredWidth - (fab.collapsedPadding * 2) + fab.z + fab.A
    }

    public override fun getHeight(): Int {
        val fab: ExtendedFloatingActionButton = (this.target as ExtendedFloatingActionButton)
        return fab.measuredHeight
    }

    public override fun refreshFolder() {
        val binding: FolderIcon = (this.target as FolderIcon)
        val folder = binding.folder
        folder.state = folder.content.captureState()
        folder.contentChanged = true
        folder.layoutChanged = true
        folder.listener.onFolderUpdated(folder)
        binding.launcher.onFolderIconUpdated(binding)
    }

    fun getNetworkCacheDir(): File {
        val provider: I8.c_2 = (this.target as I8.c_2)
        val cacheDirectory = File(provider.a.cacheDir, "lottie_network_cache")
        // A plain file at this path is deleted so mkdirs can create the directory in its place.
        if (cacheDirectory.isFile) {
            cacheDirectory.delete()
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }
        return cacheDirectory
    }

    fun createNativeAdView(context: Context, layoutFormat: NativeLayoutFormat): NativeAdView {
        val layoutId: Int = when (layoutFormat) {
            NativeLayoutFormat.NATIVE_BANNER -> LayoutIds.layout_native_banner_admob
            NativeLayoutFormat.NATIVE_MEDIUM -> LayoutIds.layout_native_admob
            NativeLayoutFormat.NATIVE_LARGE -> LayoutIds.layout_native_admob_newsfeed
        }
        val inflater = LayoutInflater.from(context)
        var mediaView: MediaView? = null
        // Inflated without a parent; the caller attaches the view.
        val adView = inflater.inflate(layoutId, null, false) as NativeAdView
        val nativeAd: rs1 = (this.target as rs1)
        val headlineView = adView.findViewById<TextView>(ResourceIds.textViewHeadline)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView
        val advertiserView = adView.findViewById<TextView>(ResourceIds.textView_advertiser)
        advertiserView.text = nativeAd.advertiser
        val advertiser: String? = nativeAd.advertiser
        // Each text field is hidden when its value is null or k0 returns true for it, so no empty
        // field takes space.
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
        // Banner layouts show an icon instead of a MediaView: the image is used first and the icon
        // only as a fallback, and iconView is registered only when one of them exists.
        if (layoutFormat == NativeLayoutFormat.NATIVE_BANNER) {
            val iconView = adView.findViewById<ImageView>(ResourceIds.imageView)
            val image = nativeAd.image
            if (image != null) {
                iconView.setImageDrawable(image.a)
                iconView.visibility = View.VISIBLE
                adView.iconView = iconView
            } else {
                val icon = nativeAd.icon
                if (icon != null) {
                    iconView.setImageDrawable(icon.a)
                    iconView.visibility = View.VISIBLE
                    adView.iconView = iconView
                } else {
                    iconView.visibility = View.GONE
                }
            }
        } else {
            mediaView = adView.findViewById<MediaView>(ResourceIds.mediaView)
            mediaView.visibility = View.VISIBLE
            // Video fills the media view with cropping; still images fit inside it whole.
            if (nativeAd.mediaContent.hasVideoContent) {
                mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                mediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        // mediaView is null for the banner format.
        adView.b(nativeAd, mediaView)
        return adView
    }

    /**
     * Writes under the temp name; the input stream is always closed here, even when reading or
     * writing throws.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: a_2): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = ub.l_2.g(FileOutputStream(file), file)
            try {
                // Copies 1024 bytes at a time until read returns -1.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    public override fun r() {
        (this.target as Transition).cancel()
    }

    public override fun h(i: Int): Int {
        return (this.target as Layout).getLineStart(i)
    }

    public override fun k(i: Int): Int {
        return (this.target as Layout).getLineVisibleEnd(i)
    }

    public override fun t(i: Int): Int {
        return (this.target as Layout).getLineBottom(i)
    }

    public override fun m(i: Int): Int {
        return (this.target as Layout).getEllipsisCount(i)
    }

    public override fun c(i: Int): Int {
        return (this.target as Layout).getLineTop(i)
    }

    public override fun j(): Int? {
        val layout: Layout = (this.target as Layout)
        if (layout.text !is Spanned) {
            return null
        }
        // Picks the color of the longest ForegroundColorSpan; on equal lengths the first span
        // found wins. Spans with no start or end in the text are skipped.
        val spans = (layout.text as Spanned).getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        var longestLength = Int.MIN_VALUE
        var color: Int? = null
        for (span in spans) {
            val spanStart: Int = (layout.text as Spanned).getSpanStart(span)
            val spanEnd: Int = (layout.text as Spanned).getSpanEnd(span)
            if (spanStart != -1 && spanEnd != -1) {
                val length = spanEnd - spanStart
                if (length > longestLength) {
                    color = span.foregroundColor
                    longestLength = length
                }
            }
        }
        // force the color to be fully opaque
        return if (color != null) color or 0xff000000.toInt() else null
    }

    public override fun u(): ViewGroup.LayoutParams {
        // -2 is WRAP_CONTENT for both width and height.
        return ViewGroup.LayoutParams(-2, -2)
    }

    public override fun z(mode: o.m_2) {
    }

    public override fun e(mode: o.m_2, item: MenuItem): kotlin.Boolean {
        return false
    }

    @Throws(IOException::class)
    public override fun openChannel(): FileChannel {
        val pfd: ParcelFileDescriptor = (this.target as ParcelFileDescriptor)
        // getStatSize returns -1 when the descriptor is not a regular file; the descriptor is
        // closed before throwing because no stream has taken it over yet.
        if (pfd.statSize == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }
        // The AutoCloseInputStream now owns the descriptor, so closing the stream or its channel
        // also closes the descriptor.
        val inputStream = ParcelFileDescriptor.AutoCloseInputStream(pfd)
        return inputStream.channel
    }

    public override fun v(): Any {
        return this
    }

    public override fun i(): Int {
        return (this.target as Layout).lineCount
    }

    public override fun d(i: Int, i2: Int): Float {
        return (this.target as Layout).getPrimaryHorizontal(i2)
    }

    public override fun l(sequence: CharSequence, start: Int, end: Int, metadata: t_2): kotlin.Boolean {
        val subSequence = sequence.subSequence(start, end)
        // On a match, c keeps only its low two bits and gets bit 4 set: 0b1011 becomes 0b0111. The
        // method then returns false; any other subsequence returns true.
        if (TextUtils.equals(subSequence, (this.target as kotlin.String))) {
            metadata.c = metadata.c and 3 or 4
            return false
        }
        return true
    }

}
