package app.adapter2

import ads.AdType
import ads.PlacementUnit
import ads.Placements
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.C_2
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.w_2
import androidx.core.view.x0_2
import androidx.transition.p_2
import callbacks.CodeChangeListener
import com.airbnb.lottie.y_2
import com.applovin.impl.Y_2
import com.dravirio.home.BuildConfig
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.AntivirusAutoScanSetupDialog
import com.dravirio.home.shield.ui.fragments.PinInputListener
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import com.dravirio.home.shield.ui.fragments.VisibilityListener
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils as Analytics
import com.dravirio.home.util.SpeechResultListener
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.location.zzcs
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.h_2
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import common.ItemFilter
import common.TrackingLocation
import config.AppConfig
import app.dao.AppsDao
import app.adapter3.DelegatingAdapter
import device.DeviceInfoProvider
import events.EventsListener
import feed.FeaturedFeed
import feed.TrendingNewsListener
import app.util2.ActivityHelper
import app.util2.SdkUtils
import holders.ValueHolder
import io.sentry.A1_2
import io.sentry.A2_2
import io.sentry.a2_2
import io.sentry.y1_2
import io.sentry.z_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.AnimationLogger
import menu.MenuBuilder
import menu.MenuCallback
import menu.PresenterCallback
import metrics.TraceMetricProto
import provider.InstanceProvider
import reporting.EventParamsProvider
import reporting.FirebaseCrashlyticsReporter
import security.PinGenerator
import sheet.InsetsPaddingCallback
import sheet.SheetDialog
import timber.log.Timber
import tracking.EventsReceiver

/**
 * Holds one object in wrapped, and each method casts it to the type that method needs. Calling a
 * method whose type does not match what was wrapped throws ClassCastException.
 */
class WrapperAdapter() : zzcs, InstanceProvider, PinInputListener, PresenterCallback, MenuCallback, p_2, w_2,
    VisibilityListener, CodeChangeListener, zabz, h_2, EventsListener, TrendingNewsListener, SpeechResultListener,
    A1_2, EventParamsProvider {

    constructor(wrapped: Any?) : this() {
        this.wrapped = wrapped
    }

    // 23 wraps a main-thread handler, any other value a concurrent map
    constructor(i: Int) : this() {
        wrapped =
            if (i == 23) android.os.Handler(android.os.Looper.getMainLooper()) else ConcurrentHashMap<Any, Any>()
    }

    @JvmField
    var wrapped: Any? = null

    /**
     * wrapped must be the map built from ads_placements.json. A missing ad format returns null
     * without logging. No matching placement makes get(0) throw, and that is logged and returned
     * as null. When names repeat, the first match wins.
     */
    fun getPlacementId(adFormat: AdType, eventSource: String): String? {
        return try {
            (wrapped as LinkedHashMap<String, List<PlacementUnit>>?)?.get(
                adFormat.adType
            )?.filter { it.placementName == eventSource }?.get(0)?.placementId
        } catch (exception: RuntimeException) {
            Timber.c("Cannot find placement id for placement: $eventSource. Double check that the placement id exists in the ads_placements.json file.")
            null
        }
    }

    constructor(context: Context) : this() {
        // groupBy keeps file order within each format, so the earliest entry with a given
        // placement name is the one getPlacementId returns.
        wrapped = Json.decodeFromString(
            Placements.serializer(),
            context.resources.openRawResource(R.raw.ads_placements).bufferedReader()
                .use { it.readText() }
        ).placements.groupBy { it.adFormat }
    }

    constructor(context: Context, rawResId: Int, listener: com.applovin.impl.sdk.ad.e_2?) : this() {
        // Unknown JSON keys are skipped so extra config fields do not fail parsing.
        val json = Json { ignoreUnknownKeys = true }
        val text = context.resources.openRawResource(rawResId).bufferedReader().use { it.readText() }
        val config = json.decodeFromString(AppConfig.serializer(), text)
        wrapped = config
        // adListener lives in the companion, so the last instance built this way replaces it for
        // every instance.
        adListener = listener
        val deviceInfoProvider = DeviceInfoProvider(context, 1)
        val appInfo = config.appInfo
        var versionCode: Int? = null
        try {
            val field = BuildConfig::class.java.getField("VERSION_CODE")
            // The fields are static, so the object argument to getInt and get is ignored. A build
            // config without the field leaves the value null.
            versionCode = field.getInt(field)
        } catch (exception: NoSuchFieldException) {
            // the build config has no version code
        }
        appInfo.versionCode = versionCode
        var versionName: String? = null
        try {
            val field = BuildConfig::class.java.getField("VERSION_NAME")
            versionName = field.get(field) as String
        } catch (exception: NoSuchFieldException) {
            // the build config has no version name
        }
        appInfo.versionName = versionName
        val applicationId = (wrapped as AppConfig).appInfo.applicationId
        // pbid becomes an empty string when it was never stored.
        appInfo.pbid = deviceInfoProvider.context
            .getSharedPreferences(applicationId + "_preferences", Context.MODE_PRIVATE)
            .getString("pbid", "").toString()
        appInfo.deviceId = deviceInfoProvider.getDeviceId()
        appInfo.device = Build.DEVICE
        appInfo.sdkVersion = Build.VERSION.SDK_INT.toString()
        // Sending runs in GlobalScope, so the constructor returns before the info is sent, and
        // this object is passed along as the receiver.
        GlobalScope.launch {
            deviceInfoProvider.sendAppInfo(appInfo, this@WrapperAdapter)
        }
    }

    override fun onSuccess(text: String) {
        wrapped.run {
            this as NewSearchFragment
            binding.messageIcon.setOnClickListener(voiceIconClickListener)
            binding.messageIcon.alpha = 1f
            binding.messageIcon.drawable?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.primary
                )
            )
            binding.searchEdit.setText(text)
            search("voice", "Voice")
            speechRecognizer?.cancelRecognition()
        }
    }

    override fun m(view: View, insets: x0_2): x0_2 {
        val dialog = wrapped as SheetDialog
        val oldListener = dialog.paddingListener
        // Removes the previous padding callback so each dialog has at most one registered, even
        // after repeated inset passes.
        if (oldListener != null) {
            dialog.behavior.listenerList.remove(oldListener)
        }
        val paddingListener = InsetsPaddingCallback(dialog.bottomSheet, insets)
        dialog.paddingListener = paddingListener
        val listenerList = dialog.behavior.listenerList
        if (!listenerList.contains(paddingListener)) {
            listenerList.add(paddingListener)
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun zab(bundle: Bundle?) {
        val client = wrapped as com.google.android.gms.common.api.internal.b_2
        // k is written while holding m, and d runs before the lock is released.
        client.m.lock()
        try {
            client.k = ConnectionResult.RESULT_SUCCESS
            com.google.android.gms.common.api.internal.b_2.d(client)
        } finally {
            client.m.unlock()
        }
    }

    override fun zaa(result: ConnectionResult) {
        val client = wrapped as com.google.android.gms.common.api.internal.b_2
        client.m.lock()
        try {
            client.k = result
            com.google.android.gms.common.api.internal.b_2.d(client)
        } finally {
            client.m.unlock()
        }
    }

    override fun setVisibility(i: Int) {
        (wrapped as View).visibility = i
    }

    override fun getHeight() =
        (wrapped as ExtendedFloatingActionButton).collapsedSize

    override fun show2() {

    }

    override fun a() = (wrapped as ExtendedFloatingActionButton).collapsedPadding

    override fun u(): ViewGroup.LayoutParams {
        (wrapped as ExtendedFloatingActionButton).run {
            // The collapsed size is used for both dimensions, giving a square.
            return ViewGroup.LayoutParams(collapsedSize, collapsedSize)
        }
    }

    override fun x() = (wrapped as ExtendedFloatingActionButton).collapsedPadding

    override fun getWidth() = (wrapped as ExtendedFloatingActionButton).collapsedSize

    override fun onPinEntered(encodedCode: String) {
        val location = TrackingLocation.WALKTHROUGH.location
        val dialog = wrapped as WalkthroughLockscreenDialog
        val backgroundColor = dialog.shieldPref.lockscreenBackgroundColor.toString()
        Analytics.trackEvent(
            "lockscreen_code_created",
            location,
            8,
            mapOf("LockscreenBackgroundColor" to backgroundColor)
        )
        Toast.makeText(
            dialog.context,
            "Code created",
            Toast.LENGTH_SHORT
        ).show()
        // The PIN is stored before the walkthrough features are set up and the shown flag is
        // written. dismissAllowingStateLoss lets this finish even after state has been saved.
        dialog.shieldPref.setShieldPin(encodedCode)
        dialog.setupWalkThroughFeatures()
        val editor = dialog.shieldPref.preferences.edit()
        editor.putBoolean("pref_shield_lockscreen_shown", true)
        // apply writes asynchronously.
        editor.apply()
        dialog.dismissAllowingStateLoss()
    }

    override fun fillParams(map: LinkedHashMap<String, Any?>) {
        (wrapped as FirebaseCrashlyticsReporter).apply {
            // Order matters: extras are copied after the event and product params and can
            // overwrite them, and retention params are added last.
            map["event"] = eventType

            AppsDao.addProductParams(product, map)

            map.putAll(extras)

            AppsDao.trackRetention(product, map)
        }
    }

    override fun f(scopes: y1_2, options: A2_2): Y_2? {
        // Both arguments are required non-null.
        com.google.android.play.core.appupdate.b_2.G(scopes, "Scopes are required")
        com.google.android.play.core.appupdate.b_2.G(options, "SentryOptions is required")
        val cacheDirPath = (wrapped as io.sentry.android.core.p_2).a.cacheDirPath
        // Returns null when there is no cache dir path or when A1_2.r rejects it. Both cases log
        // the same message.
        return if ((cacheDirPath != null) && A1_2.r(
                cacheDirPath, options.logger
            )
        ) {
            val sender = z_2(
                scopes,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            Y_2(
                options.logger,
                cacheDirPath,
                sender,
                File(cacheDirPath),
                7
            )
        } else {
            options.logger.m(
                a2_2.ERROR,
                "No cache dir path is defined in options."
            )
            null
        }
    }

    override fun i(group: ViewGroup, view: View) {

    }

    override fun onDismiss() {
        Toast.makeText(
            (wrapped as WalkthroughLockscreenDialog).context,
            "Password does not match, try again",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun provide(): Any {
        // The context is reached through two wrappers: a DelegatingAdapter whose delegate is a
        // ValueHolder.
        val context = ((wrapped as DelegatingAdapter).delegate as ValueHolder).value as Context
        return com.google.android.play.core.appupdate.c_2(context)
    }

    override fun onRecognitionEnded() {
        wrapped.run {
            this as NewSearchFragment
            speechRecognizer?.cancelRecognition()
            binding.messageIcon.alpha = 1f
            binding.messageIcon.setOnClickListener(voiceIconClickListener)
            binding.messageIcon.drawable?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.primary
                )
            )
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (wrapped as C_2).r(menu)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // Callback can be null in some cases.
        val callback = (wrapped as C_2).l.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        (wrapped as Toolbar).let {
            val menuCallback = it.O_3
            return false
        }
    }

    override fun zzb() {

    }

    override fun onVolumeChanged(level: Double) {
        (wrapped as NewSearchFragment).binding.messageIcon.alpha = (level / 100).toFloat()
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = wrapped as Toolbar
        val presenter = toolbar.a.t
        // Menu providers are told of the change only when there is no presenter or its m() is
        // false. The toolbar callback is notified in every case.
        if (presenter == null || !presenter.m()) {
            for (menuProvider in toolbar.G.b) {
                (menuProvider as androidx.fragment.app.N_2).a.s(menu)
            }
        }
        val menuCallback = toolbar.O_3
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menu)
        }
    }

    @Synchronized
    override fun zzc(listenerHolder: ListenerHolder<*>) {
        // Replacing the holder clears the old one. Passing the current instance again leaves it
        // untouched. Both methods lock on this object.
        val current = wrapped as ListenerHolder<*>
        if (current !== listenerHolder) {
            current.clear()
            wrapped = listenerHolder
        }
    }

    @Synchronized
    override fun zza(): ListenerHolder<*> {
        return (wrapped as ListenerHolder<*>)
    }

    override fun zac(i: Int, z: Boolean) {
        val client = wrapped as com.google.android.gms.common.api.internal.b_2
        client.m.lock()
        try {
            // Toggles l under m. When l is set, it is cleared, the call is forwarded to b, and k
            // and j are reset. Otherwise l is set and the suspension is reported to d.
            if (client.l) {
                client.l = false
                client.b.zac(i, z)
                client.k = null
                client.j = null
            } else {
                client.l = true
                client.d.onConnectionSuspended(i)
            }
        } finally {
            client.m.unlock()
        }
    }

    override fun onEvent(i: Int, bundle: Bundle) {
        // Only event 2 is handled. events is null when the bundle lacks the key.
        if (i == 2) {
            val events = bundle.getString("events")
            (wrapped as EventsReceiver).recharge(events)
        }
    }

    /**
     * Subtraces are converted recursively by wrapping each one.
     */
    fun buildTraceMetric(): TraceMetricProto {
        val trace = wrapped as Trace
        val builder = TraceMetricProto.newBuilder()
        builder.setName(trace.d)
        builder.setClientStartTimeUs(trace.k.a)
        builder.setDurationUs(trace.k.d(trace.l))
        for (counter in trace.e.values as Collection<Counter>) {
            builder.putCounter(counter.b.get(), counter.a)
        }
        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(WrapperAdapter(subtrace).buildTraceMetric())
            }
        }
        builder.putAllAttributes(trace.attributes)
        // Sessions are copied while holding the lock on trace.g, with null entries dropped. The
        // copy is unmodifiable.
        val sessions = synchronized(trace.g) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in trace.g as List<PerfSession?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val sessionProtos = PerfSession.d(sessions)
        if (sessionProtos != null) {
            builder.addAllPerfSessions(sessionProtos.asList())
        }
        return builder.build() as TraceMetricProto
    }

    /**
     * Inserts trending articles into the featured list. Fewer than two articles are ignored. With
     * items empty, articles [A,B,C,D] become [C,D,A,B] before the final swap of the first two. If
     * anything throws, isFullyExpanded is reset to false and items may already be partly changed.
     */
    override fun onTrendingNewsLoaded(trendingNews: ArrayList<*>) {
        with(this.wrapped as FeaturedFeed) {
            try {
                var start = items.size
                // When fully expanded, the insert point is the count of items that ItemFilter(18)
                // does not remove. Because that is never more than items.size, the bounds check
                // below holds.
                if (isFullyExpanded) {
                    Timber.a("AFP :: onPanelSlide: $isFullyExpanded - copying items and removing all featured content and native ads")
                    val rawItems = ArrayList<Any?>()
                    rawItems.addAll(items)
                    rawItems.removeAll(ItemFilter(18))
                    start = rawItems.size
                }

                val articles = trendingNews.toMutableList()

                if (articles.size > 1 && (start <= items.size)) {
                    if (start == 0 && articles.size >= 2) {
                        val first2 = articles.take(2)
                        // removeAll drops every element equal to either of the first two, not just
                        // the first occurrence.
                        articles.removeAll(first2)
                        // If items is not empty but every item was filtered out (start 0), the
                        // pair goes after the first item and the remaining articles go before
                        // everything.
                        items.addAll(if (items.isEmpty()) 0 else 1, first2)
                        Timber.a("AFP :: Load featured content start, ie: start = 0, insert two small articles")
                    }
                    items.addAll(start, articles)
                    Timber.a("AFP :: Load featured content add remaining articles")
                    if (start == 0 && items.size >= 2) {
                        Timber.a("AFP :: Load featured content first load swap first two items")
                        SdkUtils.swapFirstTwo(items)
                    }
                    adapter?.notifyDataSetChanged(items)
                }
            } catch (exception: Exception) {
                Timber.a(
                    "AFP :: Load featured content exception: ${exception.message}"
                )
                isFullyExpanded = false
            }
        }
    }

    companion object {

        @JvmField
        var adListener: com.applovin.impl.sdk.ad.e_2? = null

        /**
         * Each cached value is paired with a flag recording whether the lookup was attempted.
         */
        @JvmField
        var cachedClassHolder: Class<*>? = null

        @JvmField
        var cachedClassFetched: Boolean = false

        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var cachedMethodFetched: Boolean = false

        @JvmField
        var otherCachedMethod: Method? = null

        @JvmField
        var otherCachedMethodFetched: Boolean = false

        /**
         * Volatile so every thread sees the latest assignment.
         */
        @Volatile
        @JvmField
        var sharedRepository: AppConfig? = null
    }

    @Throws(IOException::class)
    fun loadAnimation(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): y_2 {
        val mimeType = contentType ?: "application/json"
        val cache = wrapped as AnimationCache
        val animationBackedFileFormat: AnimationFileFormat
        val kotlinResult: y_2
        // A null content type counts as JSON. Zip is chosen by any of the zip MIME types or by a
        // URL path ending in ".lottie". Only the part before the first "?" is checked, so
        // "a.lottie?v=2" is read as zip.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip") && !mimeType.contains(
                "application/x-zip-compressed"
            ) && !url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }[0].endsWith(
                ".lottie"
            )
        ) {
            AnimationLogger.debug()
            animationBackedFileFormat = AnimationFileFormat.JSON
            // With a cache key, the stream is first written to a temp cache file and parsed from
            // that file. Without one, it is parsed straight from the stream with no cache key.
            kotlinResult = if (cacheKey != null) {
                val file: File = cache.writeTempCacheFile(
                    url,
                    inputStream,
                    animationBackedFileFormat
                )
                val absolutePath = file.absolutePath
                com.airbnb.lottie.l_2.d(
                    ActivityHelper.instrumentStream(
                        FileInputStream(absolutePath),
                        absolutePath
                    ),
                    url
                )
            } else com.airbnb.lottie.l_2.d(inputStream, null)
        } else {
            AnimationLogger.debug()
            animationBackedFileFormat = AnimationFileFormat.ZIP
            kotlinResult = if (cacheKey != null) {
                val file: File = cache.writeTempCacheFile(
                    url,
                    inputStream,
                    animationBackedFileFormat
                )
                com.airbnb.lottie.l_2.g(
                    context,
                    ZipInputStream(ActivityHelper.instrumentFileStream(file, FileInputStream(file))),
                    url
                )
            } else com.airbnb.lottie.l_2.g(
                context,
                ZipInputStream(inputStream),
                null
            )
        }

        // The temp file is promoted to its final name only after a successful parse. replace
        // strips every ".temp" in the path. A failed rename is only logged, and the parsed result
        // is still returned.
        if (cacheKey != null && kotlinResult.a != null) {
            val extensionFileName: String =
                AnimationCache.filenameForUrl(url, animationBackedFileFormat, true)
            val file: File = File(
                cache.parentDir(),
                extensionFileName
            )
            val renamedFile: File = File(file.absolutePath.replace(".temp", ""))
            val renamed: Boolean = file.renameTo(renamedFile)
            renamedFile.toString()
            AnimationLogger.debug()
            if (!renamed) {
                AnimationLogger.warning(
                    "Unable to rename cache file ${file.absolutePath} to ${renamedFile.absolutePath}."
                )
            }
        }

        return kotlinResult
    }

    fun handleError(throwable: Throwable) {
        wrapped.run {
            this as PinGenerator
            // Resets the generating flag and hides the callback. The throwable is not inspected.
            isGeneratingPIN = false
            callback?.hide()
        }
    }

    override fun onPinCleared() {
        Analytics.trackEvent(
            "walkthrough_lockscreen_skip_clicked",
            TrackingLocation.WALKTHROUGH.location,
            12,
            null
        )
        (wrapped as WalkthroughLockscreenDialog).showPinCreationExit()
    }

    override fun hide() {
        val dialog = wrapped as AntivirusAutoScanSetupDialog
        // Without auto-scan, the dialog just closes. On Android 13 and later without notification
        // permission, only the permission request is launched, and nothing is scheduled on that
        // path.
        if (!dialog.shieldPref.isAutoScanEnabled()) {
            dialog.dismissAllowingStateLoss()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !com.facebook.appevents.n_2.p(LauncherApp.instance, "android.permission.POST_NOTIFICATIONS")
        ) {
            dialog.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            Analytics.trackEvent(
                "av_auto_scan_enabled",
                dialog.placement,
                12,
                null
            )
            AntivirusAutoScanSetupDialog.scheduleAutoScan(dialog, LauncherApp.instance.applicationContext)
            dialog.dismiss()
        }
    }

    fun hideLogo() {
        with(wrapped as ShieldLockscreenFragment) {
            // The shield is hidden only when entered for a PIN change. binding may be null.
            if (isLockscreenPinChangeEntry) {
                binding?.apply {
                    llLockScreenShield?.visibility = View.INVISIBLE
                }
            }
        }
    }

}
