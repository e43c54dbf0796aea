/*
 * Builds search URLs for an in-app browser and sends analytics events, reaching every service
 * through LauncherApp.instance, its componentGraph and appComponent().dao, so all calls need that
 * graph to exist or the !! throws. Most public methods are thin overloads that funnel into one of
 * two workers: trackEvent for a name plus a map, and trackEventInternal for an Event object. Both
 * optionally add the default browser's label, then attach a pseudo ID and FCM token cached in
 * shared preferences. When either value is missing, they fetch and cache it on an IO coroutine
 * before sending. performSearch turns the user, publisher and query into a URL-encoded JSON value
 * and chooses one of three URL routes by request.a.
 */
package com.dravirio.home.util

import ads.Product
import analytics.Event
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppContainer
import com.dravirio.home.LauncherApp
import com.dravirio.home.browser.BrowserActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.util2.ActivityHelper
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlin.jvm.internal.Ref
import app.launcher.setup.LauncherDefaults
import app.search.ComponentHolder
import search.SearchParams
import search.UrlLoader
import prefs.PreferenceUtils
import app.tracking.UserTracker
import app.ads3.ProxyParamsHandler
import timber.log.Timber
import holder.ActivityHolder
import tracking.SearchTracker
import app.ads.TaskRunnable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object AnalyticsUtils {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Serializes the pseudo ID and FCM token lookups of pending events.
    val mutex = Mutex()

    /** This object, under the name the search URL callback reads it by. */
    val tracker: AnalyticsUtils get() = this

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. It uses the system display density, not
     * an activity's.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Wraps the flag and the callback in a ProxyParamsHandler and hands it to the dao's
     * launchUpdate, so the callback is answered from there and not by this method.
     */
    @JvmStatic
    fun requestUpdate(forceRefresh: Boolean, callback: UrlReadyListener) {
        val app = LauncherApp.instance as LauncherApp
        val dao = app.componentGraph!!.appComponent().dao
        dao.launchUpdate(ProxyParamsHandler(forceRefresh, callback))
    }

    /**
     * Every branch embeds the same encoded JSON value. Branch 1 loads through the request's
     * UrlLoader directly, while branch 12 and the default branch post a TaskRunnable to a
     * BrowserActivity's UI thread.
     */
    @JvmStatic
    fun performSearch(request: c_2, query: String) {
        val app = LauncherApp.instance as LauncherApp
        val dao = app.componentGraph!!.appComponent().dao
        val userPrefs = dao.network as UserTracker
        val config = dao.product as Product
        // A missing uuid is appended as the bare word null, so the JSON holds "u": null and not a
        // quoted string. The publisherId and subId come from the dao's product and are inserted
        // unescaped.
        val uuid = UserTracker.getTrackingPrefs(userPrefs.context).getString("uuid", null)
        val uc = userPrefs.getOrCreateUserClass()

        // JSON description of the user and the search, passed URL-encoded as the "type" parameter
        val encodedEventData = URLEncoder.encode(
            StringBuilder("{\"u\": ")
                .append(if (uuid != null) "\"" + uuid + "\"" else null).append(",\"uc\":").append("\"" + uc + "\"")
                .append(",\"pdid\":\"").append(10440.toString()).append("\",\"pbid\":\"").append(config.publisherId)
                .append("\",\"subid\":\"").append(config.subId).append("\",\"pcmt\":\"\",\"ss\":\"")
                .append(query.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}")
                .toString()
        )

        // Backslashes in the query are doubled before quotes are escaped. In that order, a"b
        // becomes a\"b; in the reverse order, the backslash added for the quote would itself be
        // doubled. The whole JSON is then form-encoded, so spaces become +.
        when (request.a) {
            1 -> {
                // Starts from the stored SearchEngineUrl preference, or the default portal URL if
                // none is stored. It then appends the encoded baseUrl and request.b with no
                // separator between them.
                val sb = StringBuilder()
                sb.append(
                    (ComponentHolder.getInstance(LauncherApp.instance).payload as SharedPreferences)
                        .getString("SearchEngineUrl", "https://query.portal.example/search?q=")
                )
                val data = request.c as SearchParams
                sb.append(SearchTracker.encode(data.baseUrl as String?))
                sb.append(request.b as String?)
                sb.append("&placementId=")
                // The query is appended here as placementId without going through
                // SearchTracker.encode, unlike baseUrl and adType.
                sb.append(data.query as String?)
                sb.append("&type=")
                sb.append(encodedEventData)
                sb.append("&adType=")
                sb.append(SearchTracker.encode(data.adType as String?))
                sb.append("&revenueSource=")
                sb.append(SearchTracker.encode("YHS"))

                (data.target as UrlLoader).load(sb.toString())
            }
            // Only the encoded JSON is passed on; the URL is assembled inside TaskRunnable with
            // code 5. The activity is reached through the container's secondary ActivityHolder,
            // and these casts throw if the types differ.
            12 -> {
                val container = request.c as AppContainer
                val browserActivity = (container.secondary as ActivityHolder).activity as BrowserActivity
                browserActivity.runOnUiThread(TaskRunnable(5, request, encodedEventData))
            }
            else -> {
                val data = request.c as SearchParams
                val base = data.baseUrl as String?
                val extraParams = request.b as String?
                val revenueSource = data.revenueSource as String?
                val adType = data.adType as String?
                val searchQuery = data.query as String?

                val fullUrl = if (base != null && base != "https://query.portal.example/search?q=") {
                    val currentBase = data.baseUrl as String?
                    if ("https://query.portal.example/search?q=" == currentBase) {
                        "https://query.portal.example/search?q=" + URLEncoder.encode(searchQuery) + extraParams +
                            "&adType=" + URLEncoder.encode(adType) + "&type=" + encodedEventData +
                            "&revenueSource=" + revenueSource
                    } else {
                        currentBase + URLEncoder.encode(searchQuery)
                    }
                } else {
                    "https://query.portal.example/search?q=" + URLEncoder.encode(searchQuery) + extraParams +
                        "&adType=" + URLEncoder.encode(adType) + "&type=" + encodedEventData +
                        "&revenueSource=" + revenueSource
                }

                // The full URL is handed to a TaskRunnable with code 6 and run on the
                // BrowserActivity's UI thread.
                Timber.a("Loading search URL: %s", fullUrl)
                val loadUrlRun = TaskRunnable(6, request, fullUrl)
                (data.target as BrowserActivity).runOnUiThread(loadUrlRun)
            }
        }
    }

    @JvmStatic
    fun logEvent(event: String) {
        trackEvent(event)
    }

    @JvmStatic
    fun logEventWithSource(event: String, source: String?) {
        trackEvent(event, source)
    }

    /**
     * Behaves exactly like requestUpdate; no consent-specific state is touched.
     */
    @JvmStatic
    fun updateConsent(forceRefresh: Boolean, callback: UrlReadyListener) {
        requestUpdate(forceRefresh, callback)
    }

    /**
     * A null query is sent as an empty string, so the JSON "ss" field becomes "".
     */
    @JvmStatic
    fun loadSearchUrl(request: c_2, query: String?) {
        performSearch(request, query ?: "")
    }

    /**
     * Only event, source and params are forwarded; mask has no effect. The same holds for the
     * other overloads below that take a mask.
     */
    @JvmStatic
    fun logEvent(event: String, source: String? = null, mask: Int = 0, params: Map<String, Any?>? = null) {
        trackEvent(event, source, params)
    }

    @JvmStatic
    fun logEvent(event: String, source: String?, params: Map<String, Any?>?, trackCurrentBrowser: Boolean) {
        trackEvent(event, source, params, trackCurrentBrowser)
    }

    @JvmStatic
    fun logEvent(event: Event, trackCurrentBrowser: Boolean) {
        trackEventInternal(event, trackCurrentBrowser)
    }

    @JvmStatic
    fun setEvent(eventName: String, extraData: String? = null) {
        trackEvent(eventName, extraData)
    }

    @JvmStatic
    fun trackEvent(eventName: String, src: String?, mask: Int, params: Map<String, Any?>?) {
        trackEvent(eventName, src, params)
    }

    @JvmStatic
    fun trackEvent(event: Event, trackCurrentBrowser: Boolean) {
        trackEventInternal(event, trackCurrentBrowser)
    }

    @JvmStatic
    fun trackEventWithSource(event: String, source: String?) {
        trackEvent(event, source)
    }

    /**
     * mask is the decompiled default-argument mask of the call sites; it chooses nothing here.
     */
    @JvmStatic
    fun trackEventWithOptions(eventName: String, placement: String? = null, mask: Int = 0, params: Map<String, Any?>? = null) {
        trackEvent(eventName, placement, params)
    }

    @JvmStatic
    fun trackEventWithOptions(eventName: String, placement: String?, eventProperties: Map<String, Any?>?) {
        trackEvent(eventName, placement, eventProperties)
    }

    @JvmStatic
    fun trackEventWithOptions(eventName: String, trackPlacement: String?) {
        trackEvent(eventName, trackPlacement)
    }

    @JvmStatic
    fun trackEventWithAutoPositionId(eventName: String, placement: String?, mask: Int, params: Map<String, Any?>?) {
        trackEvent(eventName, placement, params)
    }

    @JvmStatic
    fun trackEventInternal(eventName: String, src: String?, params: Map<String, Any?>?, trackCurrentBrowser: Boolean) {
        trackEvent(eventName, src, params, trackCurrentBrowser)
    }

    @JvmStatic
    fun trackEventParams(eventName: String, src: String?, params: Map<String, Any?>?, trackCurrentBrowser: Boolean) {
        trackEvent(eventName, src, params, trackCurrentBrowser)
    }

    @JvmStatic
    fun trackEventMapped(event: Event, trackCurrentBrowser: Boolean) {
        trackEventInternal(event, trackCurrentBrowser)
    }

    @JvmStatic
    fun sendEvent(event: Event, trackCurrentBrowser: Boolean) {
        trackEventInternal(event, trackCurrentBrowser)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        src: String? = null,
        params: Map<String, Any?>? = null,
        trackCurrentBrowser: Boolean = false
    ) {
        // The event name is written to the Crashlytics log before any other work, so it is
        // recorded even if a later step throws.
        FirebaseCrashlytics.getInstance().log(eventName)

        val app = LauncherApp.instance as LauncherApp
        val appComponent = app.componentGraph!!.appComponent()

        // Passes true here, where the Event overload passes false. It also queues a
        // CrashlyticsUuidCallback with 18 on the dao before the params are built.
        LauncherDefaults.trackDefaultLauncherState(app, true)
        appComponent.dao.launchUpdate(com.applovin.impl.sdk.ad.CrashlyticsUuidCallback(18))

        // When ActivityHelper.isEnabled is false, the event starts with an empty map and carries
        // only what this method adds.
        val eventParams: HashMap<String, Any?> = if (!ActivityHelper.isEnabled(app)) {
            HashMap()
        } else {
            AppBootstrap.getInstance().paramsProvider.getParams()
        }

        // The browser label is URL-encoded as UTF-8. A missing default browser, an empty label or
        // an encoding failure each store "not_found".
        if (trackCurrentBrowser) {
            try {
                val resolve = LauncherDefaults.getDefaultBrowser(app)
                if (resolve != null) {
                    val name = resolve.loadLabel(app.packageManager).toString()
                    try {
                        val enc = URLEncoder.encode(name, "UTF-8")
                        if (enc != null && enc.length != 0) {
                            eventParams["currentbrowser"] = enc
                        } else {
                            eventParams["currentbrowser"] = "not_found"
                        }
                    } catch (e: UnsupportedEncodingException) {
                        Timber.j(e, "Utils.trackEvent: unsupported encoding for currentbrowser")
                        eventParams["currentbrowser"] = "not_found"
                    }
                } else {
                    eventParams["currentbrowser"] = "not_found"
                }
            } catch (e: Exception) {
                // Any other failure during the lookup only logs, and the currentbrowser key is
                // left unset.
                Timber.j(e, "Utils.trackEventInternal: default browser lookup failed")
            }
        }

        if (src != null) {
            eventParams["EventSource"] = src
        }

        if (params != null && !params.isEmpty()) {
            eventParams.putAll(params)
        }

        // Fast path: when both IDs are already cached, the event is sent synchronously on the
        // caller's thread.
        val pref = app.getSharedPreferences(PreferenceUtils.getPreferencesName(app), Context.MODE_PRIVATE)
        var pseudoId = pref.getString("pseudo_id", null)
        var token = pref.getString("fcm_token", null)

        if (pseudoId != null && token != null) {
            eventParams["UserPseudoId"] = pseudoId
            eventParams["FirebaseToken"] = token
            appComponent.dao.sendEvent(eventName, eventParams)
        } else {
            // Slow path: a new IO scope is created for each event, so the send happens later and
            // after this method returns. The caller's params map is not read again, since its
            // entries were already copied in above.
            CoroutineScope(Dispatchers.IO).launch {
                mutex.withLock {
                    // Both values are re-read inside the lock, so an event queued behind another
                    // one that has just cached them skips the network calls.
                    pseudoId = pref.getString("pseudo_id", null)
                    token = pref.getString("fcm_token", null)
                    if (pseudoId == null) {
                        try {
                            val task = FirebaseAnalytics.getInstance(app).appInstanceId
                            pseudoId = task.await()
                            pref.edit().putString("pseudo_id", pseudoId).apply()
                        } catch (e: Exception) {
                            // A failed fetch only logs, leaving that value null. The event is
                            // still sent, with a null UserPseudoId or FirebaseToken.
                            Timber.a("An issue occurred fetching pseudo ID: " + e.message)
                        }
                    }
                    if (token == null) {
                        try {
                            val task = FirebaseMessaging.getInstance().token
                            token = task.await()
                            pref.edit().putString("fcm_token", token).apply()
                        } catch (e: Exception) {
                            Timber.a("An issue occurred fetching FCM token: " + e.message)
                        }
                    }
                    // A value fetched successfully is already saved with apply(), so later events
                    // take the fast path once both have been stored.
                    eventParams["UserPseudoId"] = pseudoId
                    eventParams["FirebaseToken"] = token
                    appComponent.dao.sendEvent(eventName, eventParams)
                }
            }
        }
    }

    /**
     * Writes currentbrowser and the two IDs straight into event.params, so the caller's Event is
     * changed in place. No EventSource is added here.
     */
    @JvmStatic
    fun trackEventInternal(event: Event, trackCurrentBrowser: Boolean) {
        val app = LauncherApp.instance as LauncherApp
        val appComponent = app.componentGraph!!.appComponent()
        LauncherDefaults.trackDefaultLauncherState(app, false)
        appComponent.dao.launchUpdate(com.applovin.impl.sdk.ad.CrashlyticsUuidCallback(19))

        val eventParams = event.params
        if (trackCurrentBrowser) {
            try {
                val resolve = LauncherDefaults.getDefaultBrowser(app)
                if (resolve != null) {
                    val name = resolve.loadLabel(app.packageManager).toString()
                    try {
                        val enc = URLEncoder.encode(name, "UTF-8")
                        if (enc != null && enc.length != 0) {
                            eventParams["currentbrowser"] = enc
                        } else {
                            eventParams["currentbrowser"] = "not_found"
                        }
                    } catch (e: UnsupportedEncodingException) {
                        Timber.j(e, "Utils.trackEventInternal: unsupported encoding for currentbrowser")
                        eventParams["currentbrowser"] = "not_found"
                    }
                } else {
                    eventParams["currentbrowser"] = "not_found"
                }
            } catch (e: Exception) {
                Timber.j(e, "Utils.trackEventInternal: default browser lookup failed")
            }
        }

        // This uses the same preferences file and keys as trackEvent, so IDs cached by either
        // worker serve both.
        val pref = app.getSharedPreferences(PreferenceUtils.getPreferencesName(app), Context.MODE_PRIVATE)
        var pseudoId = pref.getString("pseudo_id", null)
        var token = pref.getString("fcm_token", null)

        if (pseudoId != null && token != null) {
            eventParams["UserPseudoId"] = pseudoId
            eventParams["FirebaseToken"] = token
            appComponent.dao.send(event)
        } else {
            // The fetch-and-send work is done by IdentitySyncCoroutine, which receives the
            // preferences, app, component and event, plus two empty ObjectRef holders.
            CoroutineScope(Dispatchers.IO).launch(
                block = IdentitySyncCoroutine(Ref.ObjectRef(), pref, Ref.ObjectRef(), app, appComponent, event)
            )
        }
    }
}
