/*
 * Builds analytics parameter maps and hands them to the app's launcher tracker, and also converts
 * dp to pixels, builds a query string from tracker data and trims URLs to their host. Each event
 * path first handles a default-launcher change and sets the Crashlytics user from the tracker's
 * uuid. It then layers in experiment config, an optional "currentbrowser" label, caller params,
 * and the "pseudo_id" and "fcm_token" values from default shared preferences. If either stored
 * value is missing, sending moves to an IO coroutine that fetches it from Firebase under the
 * shared mutex, stores it and then sends. launchDelayTrackEvent runs the string path after a
 * delay.
 */
package com.veldaren.rocketl.util

import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.myhomescreen.tracking.Event
import com.myhomescreen.tracking.EventActivityLevel
import com.myhomescreen.tracking.EventImportance
import com.myhomescreen.tracking.EventType
import com.myhomescreen.tracking.MinifiedJsonCallback
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.settings.SettingsItemPresenter
import cz.msebera.android.httpclient.util.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import timber.log.Timber

object Utils {

    /**
     * Shared by both background fetch paths, so only one coroutine at a time reads, fetches and
     * stores the pseudo ID and token; later coroutines then find the stored values.
     */
    private val mutex = Mutex()

    @JvmStatic
    fun convertDpToPixels(dp: Int): Int {
        val mDisplaymetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. dp 10 at density 2.625
        // gives 26.25 + 0.5 = 26.75, so 26. Uses system display metrics rather than the app's
        // resources.
        return (dp * mDisplaymetrics.density + 0.5f).toInt()
    }

    /**
     * Internal implementation of event tracking
     */
    private fun trackEventInternal(
        event: String,
        gridLocation: String?,
        extraParams: Map<String, String>?,
        isFirstLaunchAfterUpdate: Boolean
    ) {
        val app = LauncherApp.application as LauncherApp

        val map = HashMap<String, String?>()
        val launcherTracker = app.appComponent.launcherTracker

        // The new default state is recorded before the nested trackEvent call, which runs this
        // same method again and checks this same condition.
        if (DefaultLauncher.isDefaultLauncher(app) && DefaultLauncher.hasDefaultChanged(app)) {
            DefaultLauncher.setCurrentDefault(app, true)

            //Send event when user sets this as default
            val source = SettingsItemPresenter.getInstance(app).defaultSource

            // Passing true makes the nested "app_set_default" event also carry the
            // "currentbrowser" parameter.
            trackEvent("app_set_default", source, null, true)
            FirebaseAnalytics.getInstance(app).logEvent("app_set_default", null)

            // Topic subscriptions switch from non-defaulters to defaulters only for the messenger
            // launcher build.
            if (LauncherUtils.isMessengerLauncher()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("sms_non_defaulters")
                FirebaseMessaging.getInstance().subscribeToTopic("sms_defaulters")
            }
        }

        with(launcherTracker) {
            // The data map from the tracker is used only to tag Crashlytics with its uuid; none of
            // its entries go into the event map.
            tracker.getDataMap({ paramsData ->
                val uuid = paramsData["uuid"]
                if (uuid != null) {
                    FirebaseCrashlytics.getInstance().setUserId(uuid)
                    FirebaseCrashlytics.getInstance().setCustomKey("uuid", uuid)
                }
            }, false)
        }

        val configMap = LauncherAppState.getInstance().experimentManager.configMap
        // Config is copied first, so currentbrowser, EventSource, extra params and the pseudo ID
        // and token all overwrite config keys of the same name.
        for (key in configMap.keys) {
            map[key] = configMap[key]
        }

        @Suppress("LiftReturnOrAssignment")
        if (isFirstLaunchAfterUpdate) {
            try {
                val currentBrowser = DefaultLauncher.getDefaultResolveInfo(app)

                if (currentBrowser != null) {
                    val currentBrowserName = currentBrowser.loadLabel(app.packageManager).toString()

                    try {
                        // URL-encodes the label, e.g. "My Browser" becomes "My+Browser".
                        val urlEncodedCurrentBrowserName =
                            URLEncoder.encode(currentBrowserName, "UTF-8")

                        // An empty label encodes to an empty string and is reported as
                        // "not_found".
                        if (urlEncodedCurrentBrowserName != null && !TextUtils.isEmpty(
                                urlEncodedCurrentBrowserName
                            )
                        ) {
                            map["currentbrowser"] = urlEncodedCurrentBrowserName
                        } else {
                            map["currentbrowser"] = "not_found"
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        map["currentbrowser"] = "not_found"
                    }

                } else {
                    map["currentbrowser"] = "not_found"
                }
            } catch (e: Exception) {
                // Any other failure while resolving or labelling leaves "currentbrowser" out of
                // the map entirely.
                e.printStackTrace()
            }

        }

        if (gridLocation != null) {
            map["EventSource"] = gridLocation
        }

        if (extraParams != null && !extraParams.isEmpty()) {
            // Applied after EventSource, so an "EventSource" entry in extraParams replaces
            // gridLocation.
            map.putAll(extraParams)
        }

        // Try to get pseudo and token synchronously
        val manager = PreferenceManager.getDefaultSharedPreferences(app)
        var pseudoId: String? = manager.getString("pseudo_id", null)
        var token: String? = manager.getString("fcm_token", null)

        // If either value is missing, the event is sent later from the coroutine, and this method
        // returns before it is sent.
        if (pseudoId == null || token == null) {
            CoroutineScope(Dispatchers.IO).launch {
                // Ensure we won't try to asynchronously to fetch pseudo and token multiple times
                mutex.withLock {
                    // Re-read under the lock because a coroutine that held it earlier may have
                    // stored both values in the meantime.
                    pseudoId = manager.getString("pseudo_id", null)
                    token = manager.getString("fcm_token", null)
                    if (pseudoId == null) {
                        try {
                            pseudoId = FirebaseAnalytics.getInstance(app)
                                .appInstanceId
                                .await()
                            // On failure nothing is stored, so the next tracking call tries the
                            // fetch again.
                            manager.edit().putString("pseudo_id", pseudoId).apply()
                        } catch (e: Exception) {
                            Timber.d("An issue occurred fetching pseudo ID: ${e.message}")
                        }
                    }
                    if (token == null) {
                        try {
                            token = FirebaseMessaging.getInstance().token.await()
                            manager.edit().putString("fcm_token", token).apply()
                        } catch (e: Exception) {
                            Timber.d("An issue occurred fetching FCM token: ${e.message}")
                        }
                    }

                    // A failed fetch leaves null here, and the event is still sent with a null
                    // value for that key.
                    map["UserPseudoId"] = pseudoId
                    map["FirebaseToken"] = token

                    launcherTracker.eventTracking(event, map)
                }
            }
        } else {
            map["UserPseudoId"] = pseudoId
            map["FirebaseToken"] = token
            launcherTracker.eventTracking(event, map)
        }
    }

    /**
     * Tracks the event after [delayMillis] on a background coroutine.
     */
    @JvmOverloads
    @JvmStatic
    fun launchDelayTrackEvent(
        event: String,
        gridLocation: String? = null,
        extraParams: Map<String, String>? = null,
        isFirstLaunchAfterUpdate: Boolean = false,
        delayMillis: Long = 10000L
    ) {
        // Runs in a new scope that is not kept, so the caller cannot cancel the pending event; the
        // default delay is 10 seconds.
        CoroutineScope(Dispatchers.Default).launch {
            delay(delayMillis)
            trackEventInternal(event, gridLocation, extraParams, isFirstLaunchAfterUpdate)
        }
    }

    /**
     * Tracks a prebuilt [Event], adding the pseudo ID and FCM token to its params.
     */
    @JvmStatic
    fun trackEvent(event: Event, isFirstLaunchAfterUpdate: Boolean = false) {
        // Unlike the string variant, results are written into event.params; the event's own params
        // win over experiment config, while currentbrowser, UserPseudoId and FirebaseToken
        // overwrite existing entries.
        val app = LauncherApp.application as LauncherApp

        val map = HashMap<String, String?>()
        val launcherTracker = app.appComponent.launcherTracker

        if (DefaultLauncher.isDefaultLauncher(app) && DefaultLauncher.hasDefaultChanged(app)) {
            DefaultLauncher.setCurrentDefault(app, true)

            //Send event when user sets this as default
            val source = SettingsItemPresenter.getInstance(app).defaultSource
            // The nested call passes true for isFirstLaunchAfterUpdate, so it also gets
            // "currentbrowser".
            trackEvent(
                Event(
                    "app_set_default",
                    EventType.System,
                    EventImportance.Info,
                    EventActivityLevel.Active,
                    source
                ),
                true
            )
        }

        launcherTracker.tracker.getDataMap({ paramsData ->
            val uuid = paramsData["uuid"]
            if (uuid != null) {
                FirebaseCrashlytics.getInstance().setUserId(uuid)
                FirebaseCrashlytics.getInstance().setCustomKey("uuid", uuid)
            }
        }, false)

        val configMap = LauncherAppState.getInstance().experimentManager.configMap
        for (key in configMap.keys) {
            map[key] = configMap[key]
            // Config fills only missing keys and skips null values, e.g. config {a=1, b=2} with
            // params {a=9} leaves a=9 and adds b=2.
            if (key !in event.params) {
                configMap[key]?.let { event.params[key] = it }
            }
        }

        if (isFirstLaunchAfterUpdate) {
            try {
                val currentBrowser = DefaultLauncher.getDefaultResolveInfo(app)

                if (currentBrowser != null) {
                    val currentBrowserName = currentBrowser.loadLabel(app.packageManager).toString()

                    try {
                        val urlEncodedCurrentBrowserName =
                            URLEncoder.encode(currentBrowserName, "UTF-8")

                        if (urlEncodedCurrentBrowserName != null && !TextUtils.isEmpty(
                                urlEncodedCurrentBrowserName
                            )
                        ) {
                            event.params["currentbrowser"] = urlEncodedCurrentBrowserName
                        } else {
                            event.params["currentbrowser"] = "not_found"
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        event.params["currentbrowser"] = "not_found"
                    }

                } else {
                    event.params["currentbrowser"] = "not_found"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Try to get pseudo and token synchronously
        val manager = PreferenceManager.getDefaultSharedPreferences(app)
        val pseudoId: String? = manager.getString("pseudo_id", null)
        val token: String? = manager.getString("fcm_token", null)

        // With both values stored, the event is sent at once on the calling thread.
        if (pseudoId != null && token != null) {
            event.params["UserPseudoId"] = pseudoId
            event.params["FirebaseToken"] = token
            launcherTracker.eventTracking(event)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // Ensure we won't try to asynchronously to fetch pseudo and token multiple times
                mutex.withLock {
                    var currentPseudoId: String? = manager.getString("pseudo_id", null)
                    var currentToken: String? = manager.getString("fcm_token", null)
                    if (currentPseudoId == null) {
                        try {
                            currentPseudoId = FirebaseAnalytics.getInstance(app)
                                .appInstanceId
                                .await()
                            manager.edit().putString("pseudo_id", currentPseudoId).apply()
                        } catch (e: Exception) {
                            Timber.d("An issue occurred fetching pseudo ID: ${e.message}")
                        }
                    }
                    if (currentToken == null) {
                        try {
                            currentToken = FirebaseMessaging.getInstance().token.await()
                            manager.edit().putString("fcm_token", currentToken).apply()
                        } catch (e: Exception) {
                            Timber.d("An issue occurred fetching FCM token: ${e.message}")
                        }
                    }

                    // A value whose fetch failed is left out rather than set to null, unlike in
                    // trackEventInternal.
                    currentPseudoId?.let {
                        event.params["UserPseudoId"] = it
                    }
                    currentToken?.let {
                        event.params["FirebaseToken"] = it
                    }

                    launcherTracker.eventTracking(event)
                }
            }
        }
    }

    /**
     * Tracks an event with an optional source and extra params.
     */
    @JvmOverloads
    @JvmStatic
    fun trackEvent(
        event: String,
        gridLocation: String? = null,
        extraParams: Map<String, String>? = null,
        isFirstLaunchAfterUpdate: Boolean = false
    ) {
        // Sends with no delay; the call may still finish on a background coroutine if the pseudo
        // ID or token is not stored yet.
        trackEventInternal(event, gridLocation, extraParams, isFirstLaunchAfterUpdate)
    }

    /**
     * Tracks a search query together with the experiment config, its type and its location.
     */
    @JvmOverloads
    @JvmStatic
    fun trackSearch(
        query: String,
        gridLocation: String?,
        searchType: String?,
        extraParams: Map<String, String>? = null
    ) {
        // Search tracking skips the default-launcher check, the Crashlytics uuid and the pseudo ID
        // and token; only config, type, location and extra params are sent.
        val map = HashMap<String, String?>()
        val app = LauncherApp.application as LauncherApp
        val launcherTracker = app.appComponent.launcherTracker
        val configMap = LauncherAppState.getInstance().experimentManager.configMap
        for (key in configMap.keys) {
            map[key] = configMap[key]
        }

        if (searchType != null) {
            map["searchType"] = searchType
            // searchType fills both searchType and EventSource, while gridLocation goes to
            // EventLocation rather than EventSource.
            map["EventSource"] = searchType
        }

        if (gridLocation != null) {
            map["EventLocation"] = gridLocation
        }

        if (extraParams != null && !extraParams.isEmpty()) {
            // Added last, so extraParams override config, type and location keys of the same name.
            map.putAll(extraParams)
        }
        launcherTracker.searchTracking(query, map)
    }

    /**
     * Get any parameter / data we may need for configuring customer communications.
     */
    @JvmStatic
    fun getTypeParam(callback: MinifiedJsonCallback?, type: String?) {
        val mApp = LauncherApp.application as LauncherApp
        val mLauncherTracker = mApp.appComponent.launcherTracker
        // A null callback throws NullPointerException here before the tracker is asked for data.
        mLauncherTracker.tracker.getMinifiedJsonData(callback!!, type, false)
    }

    /**
     * Get any parameter / data we may need for configuring customer communications, as a query string.
     */
    @JvmStatic
    fun getEventParams(isWebView: Boolean, callback: ParamsCallback) {
        val mApp = LauncherApp.application as LauncherApp
        val mLauncherTracker = mApp.appComponent.launcherTracker
        val tracker = mLauncherTracker.tracker
        tracker.getDataMap({ data ->

            val params: StringBuilder

            // "&" lets the result follow parameters already in a URL; "?" starts a new query
            // string.
            params = if (isWebView) {
                StringBuilder("&")
            } else {
                StringBuilder("?")
            }

            for (key in data.keys) {
                params.append(key)
                params.append("=")
                // Keys and values are appended as they are, with no URL encoding.
                params.append(data[key])
                params.append("&")
            }

            // Always last, so it follows the trailing "&" from the loop; e.g. data {uuid=u1} with
            // isWebView false gives "?uuid=u1&isDefault=true", and empty data gives "?isDefault=…"
            // alone.
            params.append("isDefault=" + DefaultLauncher.isDefaultLauncher(LauncherApp.application))

            val paramsBuilt = params.toString()

            callback.onReady(paramsBuilt)
        }, false)

    }


    /**
     * Strip anything but the host.
     */
    @Suppress("SameParameterValue")
    @JvmStatic
    fun getDomainName(url: String): String {
        var rawUrl = url
        // Preserve the https scheme
        val isHttps = rawUrl.startsWith("https://")
        val slashIndex = rawUrl.indexOf('/', 8)
        if (slashIndex != -1) {
            rawUrl = rawUrl.substring(0, slashIndex)
        }

        var domain: String?
        try {
            // A URL with no scheme has no host; e.g. "site.com/x" is first cut to "site.com", the
            // host is null and "site.com" is returned unchanged.
            domain = URI(rawUrl).host
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            domain = null
        }

        return if (domain != null && !domain.isEmpty()) {
            if (isHttps) {
                "https://$domain"
            } else {
                if (domain.startsWith("www.")) domain.substring(4) else domain
            }
        } else {
            rawUrl
        }
    }

    @JvmStatic
    fun adpDomainUrl(): String {
        return "https://partner.example"
    }


    /**
     * Receives the query string that getEventParams builds, from inside the tracker's data
     * callback.
     */
    interface ParamsCallback {
        fun onReady(params: String)
    }

}
