package app.dao

import ads.Product
import analytics.Event
import analytics.QueryCallback
import analytics.RetentionTracker
import analytics.fetchConfig
import analytics.loadData
import analytics.sendEvent
import analytics.sync
import android.content.Context
import android.preference.PreferenceManager
import app.adapter2.TaggedHandler
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import app.tracking.UserTracker
import consent.ConsentManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import launch.LaunchParamsHolder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Analytics client: retention milestones, product parameters and event jobs. It was merged into
 * [AppsDao] with the same six fields; the callers name it AdsDao.
 */
class AdsDao {
    @JvmField
    val database: Any?

    @JvmField
    var consent: Any? = null

    @JvmField
    var network: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var product: Any? = null

    @JvmField
    var taskRunner2: Any? = null

    fun launchUpdate(event: QueryCallback) {
        (scope as CoroutineScope).launch { fetchConfig(this@AdsDao, event) }
    }

    fun sendEvent(event: String, params: Map<String, Any?>) {
        (scope as CoroutineScope).launch { loadData(this@AdsDao, event, params) }
    }

    fun send(event: Event) {
        (scope as CoroutineScope).launch { sync(this@AdsDao, event) }
    }

    companion object {

        @JvmStatic
        fun addProductParams(
            appsDao: AdsDao,
            linkedHashMap: LinkedHashMap<String, String>
        ) {
            val product = appsDao.product as Product
            linkedHashMap["pubid"] = product.publisherId
            linkedHashMap["subid"] = product.subId
            // These keys overwrite any values already in the map.
            linkedHashMap["placement"] = ""
            val productId = 10440
            linkedHashMap["productid"] = productId.toString()
            linkedHashMap["appname"] = "ShieldLauncher"
            linkedHashMap["src"] = "ShieldLauncher"
        }

        @JvmStatic
        fun launchParamsJob(appsDao: AdsDao, linkedHashMap: LinkedHashMap<String, String>) {
            val coroutineScope = appsDao.scope as CoroutineScope
            coroutineScope.launch { sendEvent(appsDao, linkedHashMap) }
        }

        @JvmStatic
        fun trackRetention(appsDao: AdsDao, linkedHashMap: LinkedHashMap<String, String>) {
            val tracker = appsDao.database as RetentionTracker
            Timber.a("Checking for pending retention events...")

            val currentTimeMillis = System.currentTimeMillis()
            val context = tracker.context as Context

            // If the install timestamp was never stored, the Long.MAX_VALUE default makes timeSpan
            // negative, so no milestone fires. Days are whole and truncated: 71 hours since
            // install gives 2, which passes the day 1 check but not day 3.
            val timeSpan = currentTimeMillis - PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("pref_install_timestamp", Long.MAX_VALUE)

            if (timeSpan < 0L) {
                Timber.a("Install Time wasn't tracked")
            } else {
                val convert = TimeUnit.DAYS.convert(timeSpan, TimeUnit.MILLISECONDS)

                // Each flag is committed before its event is sent, so a milestone fires at most
                // once per install even if tracking then throws. Milestones are checked
                // independently: a first check eight days after install sends day 1, 3 and 7 in
                // one call.
                if (convert >= 1L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_1_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_1_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(1, appsDao, "day_1_retention")
                }
                if (convert >= 3L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_3_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_3_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(3, appsDao, "day_3_retention")
                }
                if (convert >= 7L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_7_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_7_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(7, appsDao, "day_7_retention")
                }
                if (convert >= 30L && !PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_day_30_ret_tracked", false)
                ) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("pref_day_30_ret_tracked", true)
                        .commit()
                    tracker.trackEvent(30, appsDao, "day_30_retention")
                }
            }
            val handler = TaggedHandler(LaunchParamsHolder(appsDao, linkedHashMap), 0)
            (appsDao.consent as ConsentManager).requestConsent(handler)
        }

    }

    constructor(
        context: Context,
        product: Product,
        client: OkHttpClient?
    ) {
        this.product = product
        taskRunner2 = client
        val tracker = RetentionTracker(9)
        tracker.context = context
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // The timestamp is written only when absent, so constructing this again never restarts the
        // retention clock. commit() writes synchronously, so a following trackRetention reads it.
        if (!preferences.contains("pref_install_timestamp")) {
            preferences.edit().putLong("pref_install_timestamp", System.currentTimeMillis())
                .commit()
        }
        database = tracker
        val consentManager = ConsentManager()
        val information = ConsentInformation.getInstance(context)
        consentManager.consentInformation = information
        // With debug geography disabled, consent status follows the device's actual location
        // rather than a forced test region.
        information.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED)
        consent = consentManager
        network = UserTracker(context, consentManager)
        val exceptionHandler = CoroutineExceptionHandler { _, e -> Timber.d(e) }
        scope = CoroutineScope(Dispatchers.IO.plus(exceptionHandler).plus(SupervisorJob()))
    }
}
