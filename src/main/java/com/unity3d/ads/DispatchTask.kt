package com.unity3d.ads

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteException
import android.graphics.Canvas
import android.graphics.Matrix
import android.webkit.ValueCallback
import com.dravirio.home.LauncherApp
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import crash.CrashReporter
import emoji.FontLoader
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import emoji.MetadataLoader
import event.ErrorEvent
import fonts.FontProviders
import app.search.HistoryStore
import io.sentry.N2_2
import io.sentry.P2_2
import io.sentry.SentryLevel
import io.sentry.android.core.K_2
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.viewhierarchy.f_2
import io.sentry.cache.a_2
import io.sentry.cache.e_2
import io.sentry.protocol.v_2
import io.sentry.s1_2
import java.io.Serializable
import java.util.concurrent.ThreadPoolExecutor
import keys.CustomKeyStore
import loader.LoadCallback
import masking.MaskingVisitor
import payload.EventPayload
import profile.AppState
import profile.DeviceProfile
import profile.GaugeRecord
import profile.RequestRecord
import profile.TraceRecord
import timber.log.Timber
import transport.ProfileTransport
import util.LazyValue

/**
 * Runs one of several deferred calls, selected by [type], using the captured [target], [first] and [second].
 */
class DispatchTask : Runnable {
    @JvmField
    val type: Int

    @JvmField
    val target: Any?

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(target: Any?, second: Serializable?, first: Any?, type: Int) {
        this.type = type
        this.target = target
        this.second = second
        this.first = first
    }

    /**
     * Same fields as the other constructor, but the argument order differs, so callers must pass
     * first and second in the positions each overload expects.
     */
    constructor(target: Any?, first: Any?, type: Int, second: Any?) {
        this.type = type
        this.target = target
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target, first and second to the types it expects, so a mismatched
        // payload for a given type throws ClassCastException here. Any type outside 0..16 falls to
        // the font-loading branch.
        when (type) {
            0 -> UnityAds.a(target as IUnityAdsShowListener?, first as String?, second as Throwable?)
            1 -> UnityAds.c(target as IUnityAdsLoadListener?, first as String?, second as Throwable?)
            2 -> LoadOperationState.b(target as LoadOperationState?, second as UnityAds.UnityAdsLoadError?, first as String?)
            3 -> SdkProperties.a(target as IUnityAdsInitializationListener?, second as UnityAds.UnityAdsInitializationError?, first as String?)
            4 -> WebView.b(target as WebView?, first as String?, second as ValueCallback<String>?)
            5 -> {
                val launcherApp = target as LauncherApp
                val url = first as String?
                val title = second as String?
                try {
                    // Any failure is logged and swallowed, so it never escapes the runnable.
                    HistoryStore.getInstance(launcherApp).visitItem(url, title)
                } catch (th: Throwable) {
                    Timber.e(th, "visitHistoryItem failed")
                }
            }
            6 -> {
                val key = first as String?
                val value = second as String?
                val controller = (target as CrashReporter).controller
                try {
                    (controller.metadata.customKeys as CustomKeyStore).setKey(key, value)
                } catch (e: IllegalArgumentException) {
                    val context = controller.context
                    // Debuggable builds surface the invalid key instead of ignoring it.
                    if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                    K_2.f("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            7 -> {
                val controller = (target as CrashReporter).controller
                val threadCurrentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // Skipped while the crash handler is already handling an exception.
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    // Millis to whole seconds, e.g. 12_345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    // Non-fatal errors are only persisted while a session is open; otherwise they
                    // are dropped with a log line.
                    if (sessionId == null) {
                        K_2.r("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val errorEvent = ErrorEvent(sessionId, timestampSeconds, first as Map<String, String>?)
                        controller.reportCoordinator.persistEvent(second as Throwable?, threadCurrentThread, "error", errorEvent, false)
                    }
                }
            }
            8 -> SessionManager.d(target as SessionManager?, first as Context?, second as PerfSession?)
            9 -> {
                val newSearchFragment = target as NewSearchFragment
                val url = first as String?
                val title = second as String?
                try {
                    // The HistoryStore is created on first use and cached in the fragment for
                    // later runs.
                    if (newSearchFragment.unusedHelper == null) {
                        newSearchFragment.unusedHelper = HistoryStore.getInstance(newSearchFragment.context)
                    }
                    val historyStore = newSearchFragment.unusedHelper
                    historyStore!!.visitItem(url, title)
                } catch (e: IllegalStateException) {
                    Timber.c("IllegalStateException in updateHistory")
                } catch (e: NullPointerException) {
                    Timber.c("NullPointerException in updateHistory")
                } catch (e: SQLiteException) {
                    Timber.c("SQLiteException in updateHistory")
                }
            }
            10 -> {
                val searchFragment = target as SearchFragment
                val url = first as String?
                val title = second as String?
                try {
                    // The HistoryStore is created on first use and cached in the fragment for
                    // later runs.
                    if (searchFragment.extraHolder == null) {
                        searchFragment.extraHolder = HistoryStore.getInstance(searchFragment.context)
                    }
                    val historyStore = searchFragment.extraHolder
                    historyStore!!.visitItem(url, title)
                } catch (e: IllegalStateException) {
                    Timber.c("IllegalStateException in updateHistory")
                } catch (e: NullPointerException) {
                    Timber.c("NullPointerException in updateHistory")
                } catch (e: SQLiteException) {
                    Timber.c("SQLiteException in updateHistory")
                }
            }
            11 -> {
                val strategy = target as PixelCopyStrategy
                val options = strategy.b
                // Drawing into a closed strategy or a recycled bitmap is skipped instead of
                // attempted.
                if (strategy.m.get() || strategy.g.isRecycled) {
                    options.logger.log(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                    return
                }
                val bitmap = strategy.g
                val list = ArrayList<Any?>()
                val canvas = Canvas(bitmap)
                canvas.setMatrix((strategy.i as LazyValue<*>).value as Matrix)
                val visitor = MaskingVisitor(strategy, list, canvas)
                (first as f_2).c(visitor)
                options.replayController
                strategy.a.Q(bitmap)
                // These flags change only after the masked bitmap has been passed to a.Q, never on
                // the early return above.
                strategy.j.set(true)
                strategy.l.set(false)
            }
            12 -> {
                val observer = target as e_2
                val spanContext = first as N2_2?
                if (spanContext == null) {
                    val ids = (second as s1_2).r
                    val defaultContext = N2_2(ids.first as v_2?, ids.second as P2_2?, "default", null)
                    defaultContext.i = "auto"
                    a_2.d(observer.a, defaultContext, ".scope-cache", "trace.json")
                } else {
                    a_2.d(observer.a, spanContext, ".scope-cache", "trace.json")
                }
            }
            13 -> {
                val transport = target as ProfileTransport
                // Each profile carries exactly one record kind, built fresh per send.
                val builder = DeviceProfile.newBuilder()
                builder.setGaugeRecord(first as GaugeRecord?)
                transport.send(builder, second as AppState?)
            }
            14 -> {
                val transport = target as ProfileTransport
                val builder = DeviceProfile.newBuilder()
                builder.setTraceRecord(first as TraceRecord?)
                transport.send(builder, second as AppState?)
            }
            15 -> {
                val transport = target as ProfileTransport
                val builder = DeviceProfile.newBuilder()
                builder.setRequestRecord(first as RequestRecord?)
                transport.send(builder, second as AppState?)
            }
            16 -> (target as BiConsumer<String?, EventPayload?>).accept(first as String?, second as EventPayload?)
            else -> {
                val fontLoader = target as FontLoader
                val callback = first as LoadCallback
                val threadPoolExecutor = second as ThreadPoolExecutor
                try {
                    // A missing provider is thrown so it takes the same failure path as any other
                    // error.
                    val config = FontProviders.findProvider(fontLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    (config.b as MetadataLoader).load(LoaderCallback(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // On any failure the callback is notified and the pool is shut down. On
                    // success the pool stays running for the loader.
                    callback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
        }
    }
}
