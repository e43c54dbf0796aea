package app.adapter3

import adload.AdLoadFailure
import adload.RewardedAdLoadCallback

import app.analytics.AdPlacementIds
import app.analytics.AppHelper

import analytics.AnalyticsEventListener

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.B_2
import androidx.appcompat.app.C_2
import androidx.core.view.d_2
import androidx.core.view.w_2
import androidx.core.view.x0_2

import app.launcher2.ContentInfoBuilders

import breadcrumbs.BreadcrumbEmitter

import com.applovin.impl.Y_2
import com.dravirio.home.ColorResIds
import prefs.PreferenceUtils
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.LockscreenListener
import com.dravirio.home.shield.ui.fragments.VisibilityListener
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.VoiceSearchListener
import com.dravirio.home.views.newsfeed.SearchFragment
import com.facebook.G_2
import com.facebook.appevents.k
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout

import compat.ColorCompat

import crashreport.BreadcrumbLogger
import crashreport.CrashReporter
import crashreport.ReportTask
import crashreport.StreamUtils
import crashreport.TaskAwaiter
import crashreport.UncaughtExceptionTask

import feedads.FeedResultAdapter
import feedads.OnMoreLoadedListener

import feeditems.FeedNativeAdItem

import fileio.InstrumentedStreams

import helpers.ValueHolder

import io.reactivex.functions.Function
import io.sentry.A1_2
import io.sentry.A2_2
import io.sentry.ILogger
import io.sentry.a2_2
import io.sentry.android.core.K_2
import io.sentry.c1_2
import io.sentry.y1_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeoutException

import mappers.ResponseMapper

import menu.MenuCallback
import menu.MenuTree

import models.ApiResponse

import org.json.JSONException
import org.json.JSONObject

import ads.interstitial.AdmobRewardedListener
import rewarded.AdmobRewardedLoader

import rewardedad.LoadedRewardedAd

import settings.WorkDaoHolder

import app.process.CallbackDispatcher

import text.StringChecks

import timber.log.Timber

import util.CollectionUtils

/**
 * Each callback casts delegate to the one type it needs, so an instance only serves the callbacks
 * that match what it was built with; any other callback throws ClassCastException.
 */
class DelegatingAdapter : RewardedAdLoadCallback, LockscreenListener, MenuCallback, d_2, VisibilityListener, w_2,
    AnalyticsEventListener, BreadcrumbEmitter, OnMoreLoadedListener, VoiceSearchListener, A1_2, Function<Any, Any> {

    @JvmField
    var delegate: Any? = null

    constructor() {
        delegate = null
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The string is used as the separator by joinInto.
     */
    constructor(src: String) : this(delegate = src)

    /**
     * Later calls to a, n, setExtras and build all act on this one builder.
     */
    constructor(data: ClipData, source: Int) : this(delegate = ContentInfoBuilders.create(data, source))

    /**
     * Keeps the insets only when the bar fits system windows, otherwise it stores null. The bar is
     * laid out again only when the stored value changes. The original insets are returned
     * unconsumed.
     */
    override fun m(v: View, i: x0_2): x0_2 {
        val appBarLayout = delegate as AppBarLayout
        var x0: x0_2? = i
        if (!appBarLayout.getFitsSystemWindows()) {
            x0 = null
        }
        if (!Objects.equals(appBarLayout.g, x0)) {
            appBarLayout.g = x0
            // Drawing is enabled only while r is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.r != null && appBarLayout.getTopInset() > 0))
            appBarLayout.requestLayout()
        }
        return i
    }

    /**
     * Forwards an analytics event to the crash reports as a breadcrumb.
     */
    override fun onAnalyticsEvent(event: Bundle?, name: String?) {
        val crashlytics = delegate as BreadcrumbLogger?
        if (crashlytics != null) {
            try {
                // A null event, or a null session below, throws NullPointerException, which is not
                // caught. Only JSONException is logged.
                val breadcrumb2: String? = "\$A\$:" + serializeEvent(event!!, name)
                val c = crashlytics.session
                // The breadcrumb time is milliseconds since the session started.
                val timestamp = System.currentTimeMillis() - c!!.startTime
                val backgroundWorker = c.backgroundWorkers.common
                backgroundWorker.submit(ReportTask(c, timestamp, breadcrumb2, 0))
            } catch (ignored: JSONException) {
                K_2.r("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    companion object {

        @Volatile
        @JvmField
        var instance: DelegatingAdapter? = null

        /**
         * Example: name "open" with a bundle {k=1} gives {"name":"open","parameters":{"k":1}}. Key
         * order follows the bundle's keySet.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(event: Bundle, name: String?): String? {
            val json = JSONObject()
            val paramsJson = JSONObject()
            for (key in event.keySet()) {
                paramsJson.put(key, event.get(key))
            }
            json.put("name", name)
            json.put("parameters", paramsJson)
            return json.toString()
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegatingAdapter {
            // Always creates a non-hierarchical collection.
            return DelegatingAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }

    }

    fun setPremiumSubscriber(isPremium: Boolean) {
        PreferenceUtils.putBoolean(delegate as SharedPreferences, "is_premium_subscriber", isPremium)
    }

    fun trackEvent(eventName: String, placement: String?, params: HashMap<*, *>?) {
        Timber.a("An event track request has been made " + eventName)
        AnalyticsUtils.trackEventWithOptions(eventName, placement, 8, params)
        // Only this event records the push time. It goes in the app's default preferences file
        // (package name + "_preferences") with private mode, and apply() writes it asynchronously.
        if (eventName == "rc_app_updates_notification_pushed") {
            val context = (delegate as ValueHolder).target as Context
            val sharedPreferences: SharedPreferences? =
                context.getSharedPreferences(context.packageName + "_preferences", 0)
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
     * Maps progress 0..100 to alpha 0..1. Example: 50 gives 0.5.
     */
    override fun onVolumeChanged(progress: Double) {
        val binding = (delegate as SearchFragment?)!!.binding
        binding!!.micButton.setAlpha((progress / 100).toFloat())
    }

    /**
     * The mic button is restored before the search is submitted. Recognition is cancelled last.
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

    override fun onReadyForSpeech() {
    }

    override fun onRecognitionError() {
        val f: SearchFragment = delegate as SearchFragment
        f.adManager?.cancelRecognition()
        f.binding!!.micButton.setAlpha(1f)
        f.binding!!.micButton.setOnClickListener(f.voiceClickListener)
        val d: Drawable? = f.binding!!.micButton.getDrawable()
        d?.setTint(ColorCompat.getColor(f.requireContext(), ColorResIds.primary))
    }

    override fun onAdLoaded(ad: Any?) {
        val ad2: LoadedRewardedAd = ad as LoadedRewardedAd
        val f: AdmobRewardedLoader = delegate as AdmobRewardedLoader
        f.fallbackAd = ad2
        val adapterClassName: String? = ad2.getResponseInfo().mediationAdapterClassName
        var className: String?
        if (adapterClassName != null) {
            // A null or blank adapter class name is stored as "", so the key is always present.
            className = if (!StringChecks.isBlank(adapterClassName)) adapterClassName else null
            if (className == null) {
                className = ""
            }
        } else {
            className = ""
        }
        f.eventParams!!.put("ad_mediation_adapter_class_name", className)
        // The raw name, possibly null, is passed here. revenueSource is set only when a network
        // resolves.
        val resolveMediationNetwork: String? = AppHelper.resolveMediationNetwork(adapterClassName)
        if (resolveMediationNetwork != null) {
            f.eventParams!!.put("revenueSource", resolveMediationNetwork)
        }
        f.eventParams!!.put("ad_response_id", ad2.getResponseInfo().responseId.toString())
        AnalyticsUtils.trackEventWithOptions("admob_rewarded_video_loaded", AdPlacementIds.getRewardedId(f.placement), 8, f.eventParams)
        // The listener is attached only after the load event has been tracked.
        f.fallbackAd?.setAdEventCallback(AdmobRewardedListener(f))
    }

    override fun onAdFailedToLoad(adError: AdLoadFailure) {
        val f: AdmobRewardedLoader = delegate as AdmobRewardedLoader
        // After a failed load, no earlier ad is kept as the fallback.
        f.fallbackAd = null
        AnalyticsUtils.trackEventWithOptions("admob_rewarded_video_failed_to_load", AdPlacementIds.getRewardedId(f.placement), 8, f.eventParams)
    }

    override fun a(uri: Uri?) {
        ContentInfoBuilders.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun n(flags: Int)
    {
        ContentInfoBuilders.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?)
    {
        ContentInfoBuilders.setExtras(delegate as ContentInfo.Builder, extras)
    }

    override fun build(): androidx.core.view.g_2
    {
        return androidx.core.view.g_2(ValueHolder((delegate as ContentInfo.Builder).build()))
    }

    override fun setBreadcrumbHandler(value: BreadcrumbLogger?) {
        delegate = value
    }

    /**
     * Returns null when the outbox path is null or fails the check, and logs the same error in
     * both cases.
     */
    override fun f(scopes: y1_2?, options: A2_2?): Y_2? {
        com.google.android.play.core.appupdate.b_2.G(scopes, "Scopes are required")
        com.google.android.play.core.appupdate.b_2.G(options, "SentryOptions is required")
        val outboxPath: String? = (delegate as io.sentry.android.core.p_2).a.getOutboxPath()
        return if (outboxPath != null && A1_2.r(outboxPath, options!!.getLogger())) {
            val envelopeSender = c1_2(
                scopes!!, options.getEnvelopeReader(), options.getSerializer(),
                options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize()
            )
            val logger: ILogger = options.getLogger()
            Y_2(logger, outboxPath, envelopeSender, File(outboxPath), 7)
        }
        else {
            options!!.getLogger().m(a2_2.ERROR, "No outbox dir path is defined in options.")
            null
        }
    }

    /**
     * A null list throws NullPointerException and an empty one changes nothing. With three or
     * fewer items already in the feed the batch is appended with no ad. Otherwise one
     * FeedNativeAdItem may be placed inside the batch at nextPosition, counted from the start of
     * the batch.
     */
    override fun onMoreLoaded(loadMore: ArrayList<*>?) {
        Timber.a("AFP :: On Load more loaded more: " + loadMore!!.size)
        if (loadMore.isNotEmpty()) {
            Timber.a("AFP :: On Load more added not empty")
            val feedResultAdapterImpl: FeedResultAdapter = delegate as FeedResultAdapter
            val contentSize: Int = feedResultAdapterImpl.items.size
            val filtered = CollectionUtils.toMutableList(loadMore)
            if (contentSize > 3) {
                var nextPosition = -1
                val normalizedFilteredSize = filtered.size
                val counter = feedResultAdapterImpl.adSlotCounter
                // The slot offset is read before the counter advances
                val end = counter.end
                // Small batch of 1 to 3 items, so the modulo never divides by zero. Example: size
                // 3, start 6, end 5 gives start 2, which is not above 3, so nextPosition = 5 % 3 =
                // 2.
                if (normalizedFilteredSize < 4) {
                    counter.start = counter.start % 4
                    if (counter.start % 4 > normalizedFilteredSize) {
                        nextPosition = -1
                    } else {
                        nextPosition = end % normalizedFilteredSize
                    }
                } else {
                    if (normalizedFilteredSize >= 0) {
                        for (i in 0..normalizedFilteredSize) {
                            if (counter.start % 4 == 0) {
                                counter.end = (counter.end + 4) % normalizedFilteredSize
                                counter.start = 0
                            } else {
                                counter.start = counter.start + 1
                            }
                        }
                    }
                    nextPosition = end % normalizedFilteredSize
                }
                Timber.a("AFP :: On Load more onMoreLoaded and start > 3, getNextPosition: " + nextPosition)
                // Index of the last native ad already in the feed, or -1
                val lastNativeIndex: Int = feedResultAdapterImpl.items.indexOfLast { it is FeedNativeAdItem }
                val absolutePosition: Int = contentSize + nextPosition

                // Skips the ad if the position is outside the batch, if ads are disabled, if it
                // would land at absolute index 4, or if it is fewer than 4 slots after the last
                // native ad. Example: 10 items, last ad at 8, nextPosition 1 gives 11 - 8 = 3, so
                // it is skipped.
                if (nextPosition < 0 || nextPosition >= filtered.size || feedResultAdapterImpl.adsDisabled || absolutePosition == 4
                    || (lastNativeIndex != -1 && absolutePosition - lastNativeIndex < 4)) {
                    Timber.a("AFP :: Skipped inserting FeedNativeAd — too close to existing or invalid position")
                } else {
                    // Adding FeedNative
                    Timber.a("AFP :: Inserting FeedNativeAd at loadMore position $nextPosition")
                    // The ad goes into the batch before the batch is appended, so the batch items
                    // after it move down by one.
                    filtered.add(nextPosition, FeedNativeAdItem())
                }
            }
            // The whole batch is appended whether or not an ad was placed.
            feedResultAdapterImpl.items.addAll(filtered)

            Timber.a("AFP :: On Load more onMoreLoaded and start > 3, adding all new content")
            if (feedResultAdapterImpl.updateListener != null) {
                feedResultAdapterImpl.updateListener!!.onItemsChanged(feedResultAdapterImpl.items)
            }
        }
    }

    override fun onBeginningOfSpeech() {
    }

    /**
     * Only the root menu is forwarded, and only when F is set and Q is not. The method always
     * returns true.
     */
    override fun onOpenSubMenu(menu: MenuTree): Boolean {
        if (menu === menu.getRootMenu()) {
            val f: C_2 = delegate as C_2
            if (f.F) {
                val targetCallback: Window.Callback? = f.l.getCallback()
                if (targetCallback != null && !f.Q) {
                    targetCallback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun onCloseMenu(menu: MenuTree?, allMenusAreClosing: Boolean) {
        val parent: MenuTree = menu!!.getRootMenu()
        val isSubMenu = parent !== menu
        // A submenu is matched by its root menu. Entries are compared by identity with h.
        val targetMenu: MenuTree = if (isSubMenu) parent else menu
        val f: C_2 = delegate as C_2
        val st: B_2? = f.L?.firstOrNull { it != null && it.h === targetMenu }

        if (st != null) {
            // For a submenu, q runs first, then s with true whatever allMenusAreClosing is.
            if (isSubMenu) {
                f.q(st.a, st, parent)
                f.s(st, true)
            } else {
                f.s(st, allMenusAreClosing)
            }
        }
    }

    /**
     * Appends the parts to the builder, separated by the delegate string.
     * Throws AssertionError if an IOException occurs.
     */
    fun joinInto(builder: StringBuilder, parts: Iterator<*>) {
        // The separator goes only between items, so an empty iterator appends nothing. Example: a,
        // b, c with ", " gives "a, b, c". A null element throws NullPointerException.
        try {
            if (parts.hasNext()) {
                val first = parts.next()!!
                builder.append(if (first is CharSequence) first else first.toString())
                while (parts.hasNext()) {
                    builder.append(delegate as String)
                    val next = parts.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Holds the reporter's lock and blocks the calling thread until the crash task finishes, so
     * concurrent crashes are handled one at a time.
     */
    fun recordUncaughtException(
        reportingCoordinator: WorkDaoHolder, thread: Thread, ex: Throwable
    ) {
        val c = delegate as CrashReporter
        synchronized(c) {
            Objects.toString(ex)
            thread.name
            val currentTimeMillis: Long = System.currentTimeMillis()
            val worker = c.backgroundWorkers.common
            val crashTask = UncaughtExceptionTask(c, currentTimeMillis, ex, thread, reportingCoordinator)
            val task: Task<*>
            // The task is chained onto tail under taskLock, so it runs after all earlier chained
            // work, and the next task chains after it.
            synchronized(worker.taskLock) {
                val continueWithTask = worker.tail.continueWithTask(worker.executor, CallbackDispatcher(crashTask, 19))
                worker.tail = continueWithTask
                task = continueWithTask
            }
            // A timeout or any other failure is only logged. The crash task's error never reaches
            // the caller.
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                K_2.f(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e2: Exception) {
                K_2.f("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or its contents are not valid JSON. The
     * stream is closed either way.
     */
    fun readCachedSettings(): JSONObject? {
        var inputStream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val f = delegate as File
            if (f.exists()) {
                inputStream = InstrumentedStreams.wrap(f, FileInputStream(f))
                settings = JSONObject(StreamUtils.readToString(inputStream))
            }
        } catch (e: Exception) {
            K_2.f("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeQuietly(inputStream, "Error while closing settings cache file.")
        }
        return settings
    }

    override fun apply(response: Any): Any {
        val s = response as ApiResponse
        return ResponseMapper(this, s)
    }

    override fun onEndOfSpeech() {
    }

    fun logFirebaseEvent(parameters: Bundle, eventName: String?) {
        if (G_2.b()) {
            (delegate as k).f(parameters, eventName)
        }
    }

    /**
     * Notifies the parent walkthrough before showing the exit step. Code input does the same.
     */
    override fun onFingerprintSuccessful() {
        Timber.a("onFingerprintSuccessful")
        (delegate as WalkthroughLockscreenDialog).notifyParentWalkthrough()
        (delegate as WalkthroughLockscreenDialog).showPinCreationExit()
    }

    override fun onCodeInputSuccessful() {
        Timber.a("onCodeInputSuccessful")
        (delegate as WalkthroughLockscreenDialog).notifyParentWalkthrough()
        (delegate as WalkthroughLockscreenDialog).showPinCreationExit()
    }

    override fun onBecameVisible() {
        (delegate as AntivirusScannerFragment).startScan()
    }

}
