/*
 * Reads the pseudo ID and messaging token from SharedPreferences, fetches only the ones that are
 * missing, and caches what it gets. It then stamps both onto the event before passing it to the
 * dao. The shared AnalyticsUtils mutex serializes runs, so concurrent calls do not fetch and write
 * the same keys together. Results go into the caller's Ref objects, which stay readable after the
 * call.
 */
package com.dravirio.home.util

import android.content.SharedPreferences
import analytics.Event
import graph.ComponentGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import com.dravirio.home.LauncherApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Attaches the cached pseudo ID and FCM token to the event, fetching and caching
 * any that are missing, then launches the event's sync.
 */
class IdentitySyncCoroutine(
    private val pseudoIdRef: Ref.ObjectRef<String?>,
    private val prefsCache: SharedPreferences,
    private val fcmTokenRef: Ref.ObjectRef<String?>,
    private val app: LauncherApp,
    private val analytics: ComponentGraph,
    private val event: Event,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex: Mutex = AnalyticsUtils.mutex
        // The lock is released in finally, so a failed send still frees it.
        mutex.lock(null)
        try {
            pseudoIdRef.element = prefsCache.getString("pseudo_id", null)
            fcmTokenRef.element = prefsCache.getString("fcm_token", null)

            // A cached value skips the network fetch. For example, a stored pseudo_id with no
            // fcm_token triggers only the token fetch.
            if (pseudoIdRef.element == null) {
                try {
                    pseudoIdRef.element = FirebaseAnalytics.getInstance(app).appInstanceId.await()
                    prefsCache.edit().putString("pseudo_id", pseudoIdRef.element).apply()
                } catch (e: Exception) {
                    // A failure is logged and leaves the value null, so the event is still sent
                    // without that parameter.
                    Timber.a("An issue occurred fetching pseudo ID: " + e.message)
                }
            }

            if (fcmTokenRef.element == null) {
                try {
                    fcmTokenRef.element = FirebaseMessaging.getInstance().token.await()
                    prefsCache.edit().putString("fcm_token", fcmTokenRef.element).apply()
                } catch (e: Exception) {
                    Timber.a("An issue occurred fetching FCM token: " + e.message)
                }
            }

            pseudoIdRef.element?.let { pseudoId ->
                event.params["UserPseudoId"] = pseudoId
            }
            fcmTokenRef.element?.let { token ->
                event.params["FirebaseToken"] = token
            }

            val appsDao = analytics.dao
            appsDao.send(event)
        } finally {
            mutex.unlock(null)
        }
    }
}
