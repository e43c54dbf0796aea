/*
 * Groups notification, install-referrer and analytics helpers for the app's security features.
 * Each of the two notification methods builds a high-priority notification that opens an activity
 * through an immutable PendingIntent. Each also re-creates the antivirus channel, lazily creates
 * the shared ShieldPreferences singleton and sends an analytics event. The app-lock notification
 * is additionally posted at most once, tracked by a preferences flag. The remaining methods stand
 * alone: an install-day store, a referrer parser, a retention logger writing to three analytics
 * back ends, a second channel factory, and a mapper from mediation adapter names to short network
 * labels.
 */
package app.analytics

import ads.interstitial.ShieldPreferences
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.ads.AdPlacement2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.notifications.NotificationConstants
import app.security.AntivirusResult
import com.android.installreferrer.api.ReferrerDetails
import com.dravirio.home.CommonUtils
import com.dravirio.home.DrawableResources
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.util.AnalyticsUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.Random

object AppHelper {
    @JvmField
    val lock = Any()

    /**
     * Counter for app-lock notification ids, incremented before each use, so the first one posted
     * has id 502.
     */
    @JvmField
    var notificationId = 501


    @JvmStatic
    fun showAutoScanNotification(
        context: Context,
        notificationText: String?,
        contentText: String?,
        scanResults: AntivirusResult?,
        eventSource: String
    ) {
        // The channel id must match the one created by createAntivirusChannel, which is called
        // before notify so the channel exists when the notification is posted.
        val builder = NotificationCompat.Builder(context, NotificationConstants.antivirusChannelId.value)
        builder.setSmallIcon(DrawableResources.shield_botification_v1)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentTitle(notificationText)
        builder.setContentText(contentText)
        builder.setAutoCancel(true)
        builder.setGroup(Random().nextInt().toString())
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)

        val intent = Intent(context, AntivirusScanActivity::class.java).apply {
            putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
            putExtra("scan_results", scanResults)
            putExtra("notification_text", notificationText)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call targeting the same activity
        // updates the extras of the existing PendingIntent rather than adding a second one;
        // FLAG_IMMUTABLE stops the receiving side from altering it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)

        val notificationManager = createAntivirusChannel(context)
        // The fixed id 10017 means a new auto-scan notification replaces one still on screen
        // instead of stacking beside it.
        notificationManager.notify(10017, builder.build())
        AnalyticsUtils.trackEventWithOptions(
            "auto_scanner_notif_sent",
            eventSource,
            8,
            mapOf("notification text" to notificationText)
        )

        // Double-checked creation of the shared ShieldPreferences instance under the class lock;
        // the inner recheck stops two threads from both constructing one.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        val shieldPreferences: ShieldPreferences = ShieldPreferences.instance!!
        shieldPreferences.initialize()
    }

    @JvmStatic
    fun showAppLockNotification(context: Context) {

        val builder = NotificationCompat.Builder(context, NotificationConstants.antivirusChannelId.value)
        builder.setSmallIcon(DrawableResources.shield_botification_v1)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentTitle("Continue to lock your sensitive apps")
        builder.setContentText("Tap here to keep your apps secure")
        builder.setAutoCancel(true)
        builder.setGroup(Random().nextInt().toString())
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        val intent = Intent(context, AppLockActivity::class.java).apply {
            putExtra("placement", AdPlacement2.PUSH_NOTIFICATION.location)
            putExtra("notification_text", "Continue to lock your sensitive apps")
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Preferences are obtained here, before posting, because both the permission check and the
        // shown-once flag read them.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        val shieldPreferences: ShieldPreferences = ShieldPreferences.instance!!
        shieldPreferences.initialize()


        builder.setContentIntent(pendingIntent)
        val notificationManager = createAntivirusChannel(context)
        var isAlreadyShown = false
        // Posted only when hasNotificationPermission is true and the flag is unset; once the flag
        // is set, later calls never post again unless that preference is cleared.
        if (shieldPreferences.hasNotificationPermission()) {
            isAlreadyShown =
                shieldPreferences.prefs.getBoolean("permission_to_continue_to_lock", false)
            if (!isAlreadyShown) {
                notificationManager.notify(++notificationId, builder.build())
                // The flag is written only after notify, so a call skipped for lack of permission
                // can still post on a later call.
                CommonUtils.putBoolean(
                    shieldPreferences.prefs,
                    "permission_to_continue_to_lock",
                    true
                )
            }
        }

        // Sent on every call, including calls where the notification was skipped because of
        // permission or the shown-once flag.
        CommonUtils.sendEvent(8, "notification text",
            "Continue to lock your sensitive apps", "keep_locking_apps_notification_sent",
            "default_changed_push_notification"
        )
    }

    /**
     * Returns the install day epoch stored in [preferences], storing
     * [todayEpochDay] when none is stored yet or the stored day lies after it.
     */
    @JvmStatic
    fun getInstallDay(preferences: SharedPreferences, todayEpochDay: Long): Long {
        val stored = preferences.getLong("install_day_epoch_day", -1L)
        // -1L is the absent marker, so a missing entry stores and returns today's day.
        if (stored == -1L) {
            preferences.edit().putLong("install_day_epoch_day", todayEpochDay).apply()
            return todayEpochDay
        }
        // Example: stored 19600 with today 19500 rewrites and returns 19500, while stored 19400 is
        // returned unchanged, so the stored value only ever moves earlier.
        if (stored > todayEpochDay) {
            preferences.edit().putLong("install_day_epoch_day", todayEpochDay).apply()
            return todayEpochDay
        }
        return stored
    }

    @JvmStatic
    fun parseReferrer(details: ReferrerDetails?): HashMap<String, String> {
        // Uri.decode returns null for a null input, so every field below falls back to an empty
        // string when details or its referrer is null.
        val referrerStr = Uri.decode(details?.installReferrer)
        // Each value is the text after its key, up to the next '&'
        val utmMedium = referrerStr?.let {
            it.substringAfter("utm_medium=", "").substringBefore("&")
        }
        val utmSource = referrerStr?.let {
            it.substringAfter("utm_source=", "").substringBefore("&")
        }
        val utmCampaign = referrerStr?.let {
            it.substringAfter("utm_campaign=", "").substringBefore("&")
        }
        val gclid = referrerStr?.let {
            it.substringAfter("gclid=", "").substringBefore("&")
        }
        // Example: "utm_source=google&utm_medium=cpc" gives source "google" and medium "cpc",
        // while campaign and gclid become "" because substringAfter returns the given empty
        // default when a key is missing.
        return hashMapOf(
            "install_referrer" to (referrerStr ?: ""),
            "referrer_click_timestamp_sec" to (details?.referrerClickTimestampSeconds?.toString()
                ?: ""),
            "referrer_install_begin_timestamp_sec" to (details?.installBeginTimestampSeconds?.toString()
                ?: ""),
            "medium" to (utmMedium ?: ""),
            "source" to (utmSource ?: ""),
            "campaign" to (utmCampaign ?: ""),
            "gclid" to (gclid ?: "")
        )
    }

    @JvmStatic
    fun logRetention(context: Context, eventName: String) {
        // The same eventName goes to three sinks in order: the Firebase instance with a bundle
        // holding retained=1, AnalyticsUtils as a System, Info, Active event, and the Facebook
        // logger.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply { putLong("retained", 1L) }
        firebaseAnalytics.b(bundle, eventName)
        AnalyticsUtils.trackEventMapped(
            Event(
                eventName,
                EventType.System,
                EventLevel.Info,
                EventStatus.Active,
                null
            ),
            false
        )
        // A throwable from logEvent is handed to CrashShieldHandler instead of reaching the caller.
        AppEventsLogger.newLogger(context).also { facebookAnalytics ->
            if (!CrashShieldHandler.isObjectCrashing(facebookAnalytics)) {
                try {
                    facebookAnalytics.logEvent(eventName, null)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, facebookAnalytics)
                }
            }
        }
    }


    @JvmStatic
    @JvmName("createAntivirusChannel")
    fun createAntivirusChannel(context: Context): NotificationManager {
        // Called before each notify. Re-creating a channel with an existing id does not reset its
        // importance or the user's settings for it; only its name and description may change.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            NotificationConstants.antivirusChannelId.value,
            "Antivirus Notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            setDescription("Scan your phone")
        }
        notificationManager.createNotificationChannel(channel)
        return notificationManager
    }

    @JvmStatic
    @JvmName("createPrivateChannel")
    fun createPrivateChannel(context: Context): NotificationManager {
        // Same pattern as createAntivirusChannel, but under privateChannelId, with its own name
        // and description.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            NotificationConstants.privateChannelId.value,
            "Private Notifications",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            setDescription("Secure your private notifications")
        }
        notificationManager.createNotificationChannel(channel)
        return notificationManager
    }

    @JvmStatic
    fun resolveMediationNetwork(mediationNetwork: String?): String? {
        // Blank input and the literal text "null" in any letter case both give null, the same
        // result as an unknown network.
        if (mediationNetwork.isNullOrBlank() || mediationNetwork.equals("null", ignoreCase = true)) return null
        // Lowercasing with Locale.ROOT lets the case-sensitive contains calls below match any
        // casing, whatever the device locale.
        val network = mediationNetwork.lowercase(Locale.ROOT)
        // The first match wins, so order matters:
        // "com.google.ads.mediation.facebook.FacebookAdapter" contains both "google" and
        // "facebook" and maps to "FAN" because facebook is tested first.
        return when {
            network.contains("facebook", false) -> "FAN"
            network.contains("mintegral", false) -> "Mintegral"
            network.contains("applovin", false) -> "Applovin"
            network.contains("admob", false) || network.contains("google", false) -> "Admob"
            network.contains("unity", false) -> "Unity"
            // Adapter names containing either liftoff or vungle map to the single label "Liftoff".
            network.contains("liftoff", false) || network.contains("vungle", false) -> "Liftoff"
            network.contains("inmobi", false) -> "InMobi"
            network.contains("smaato", false) -> "Smaato"
            network.contains("moloco", false) -> "Moloco"
            network.contains("bidmachine", false) -> "BidMachine"
            else -> null
        }
    }


}
