/*
 * Adapts a single untyped `wrapped` object to several callback roles. The constructor used decides
 * what `wrapped` holds: a placement map, a decoded `AppConfig`, a handler, a concurrent map, or
 * any object passed in. Each method casts `wrapped` to the one type it needs, such as a search
 * fragment, walkthrough dialog, feed loader, native ad manager, auto-scan dialog or lockscreen
 * fragment, and then acts on that object's state. Callers must pair a constructor with the methods
 * that match its value, because a mismatched call throws on the cast, except in `getPlacementId`.
 * The companion holds static state shared by every instance, and the config constructor overwrites
 * `adListener` each time it runs.
 */
package app.adapter2

import ads.AdType
import ads.PlacementUnit
import ads.Placements
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dravirio.home.BuildConfig
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.AntivirusAutoScanSetupDialog
import com.dravirio.home.shield.ui.fragments.PinInputListener
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import com.dravirio.home.shield.ui.fragments.VisibilityListener
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils as Analytics
import com.dravirio.home.util.VoiceSearchListener
import com.dravirio.home.views.newsfeed.NewSearchFragment
import app.ads.AdContent
import app.ads.AdPlacement2
import config.AppConfig
import app.tracking.UserTracker
import feedloader.FeedLoader
import app.ads.AdItem
import app.feed.model.FeedItem
import app.util2.ActivityHelper
import app.util2.SdkUtils
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import ads.interstitial.NativeAdManager
import timber.log.Timber

class WrapperAdapter() : PinInputListener,
    VisibilityListener, VoiceSearchListener {

    /**
     * Stores any object, or null, unchanged; a null value makes every cast in the listener methods
     * throw.
     */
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
     * Looks up the unit list whose key equals `adFormat.adType`, keeps the units named
     * `eventSource` and returns the first one's id. For example, units named "home" and "feed"
     * under that key with `eventSource` "feed" yield the feed unit's id. A missing key or a null
     * `wrapped` returns null without logging. No matching name makes `get(0)` throw, and a non-map
     * `wrapped` throws a ClassCastException; both are RuntimeExceptions, so both are logged and
     * return null.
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
        // The default `Json` rejects unknown keys, so an extra field in the resource throws here.
        // `groupBy` keeps keys in first-seen order, and each `adFormat` string must equal an
        // `AdType.adType` for `getPlacementId` to find it.
        wrapped = Json.decodeFromString(
            Placements.serializer(),
            context.resources.openRawResource(R.raw.ads_placements).bufferedReader()
                .use { it.readText() }
        ).placements.groupBy { it.adFormat }
    }

    constructor(context: Context, rawResId: Int, listener: com.applovin.impl.sdk.ad.CrashlyticsUuidCallback?) : this() {
        // Unlike the placements constructor, this decoder skips unknown keys in the config
        // resource.
        val json = Json { ignoreUnknownKeys = true }
        val text = context.resources.openRawResource(rawResId).bufferedReader().use { it.readText() }
        val config = json.decodeFromString(AppConfig.serializer(), text)
        wrapped = config
        adListener = listener
        val deviceInfoProvider = UserTracker(context)
        val appInfo = config.appInfo
        var versionCode: Int? = null
        try {
            val field = BuildConfig::class.java.getField("VERSION_CODE")
            // Reading a static field ignores the receiver argument. If the field is absent,
            // `versionCode` stays null and null is stored.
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
        // Reads from the preference file named applicationId plus "_preferences". An absent "pbid"
        // gives the "" default, and a null result would become the text "null" through `toString`.
        appInfo.pbid = deviceInfoProvider.context
            .getSharedPreferences(applicationId + "_preferences", Context.MODE_PRIVATE)
            .getString("pbid", "").toString()
        // This is null when no "uuid" has been stored in the tracking preferences.
        appInfo.deviceId = UserTracker.getTrackingPrefs(deviceInfoProvider.context).getString("uuid", null)
        appInfo.device = Build.DEVICE
        appInfo.sdkVersion = Build.VERSION.SDK_INT.toString()
        // The user class is set in GlobalScope, so the constructor returns before it is known.
        GlobalScope.launch {
            appInfo.userClass = deviceInfoProvider.getOrCreateUserClass()
        }
    }

    /**
     * Restores the search button to its idle state (voice click listener, full alpha, primary
     * tint), then fills the input with the recognised text, runs the search and cancels
     * recognition. Each `binding!!` throws if the fragment's view binding is null.
     */
    override fun onSuccess(text: String) {
        wrapped.run {
            this as NewSearchFragment
            binding!!.searchButton.setOnClickListener(voiceClickListener)
            binding!!.searchButton.alpha = 1f
            binding!!.searchButton.drawable?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.primary
                )
            )
            binding!!.searchInput.setText(text)
            search("voice", "Voice")
            suggestionHelper?.cancelRecognition()
        }
    }

    /**
     * Has no body, so showing changes nothing; only `hide` acts on visibility.
     */
    override fun show() {

    }
    /**
     * The order is: log the event with the current background colour, show the toast, save the
     * PIN, start the worker, mark the lockscreen as shown, and dismiss last. Every step runs
     * before the dialog closes.
     */
    override fun onPinEntered(encodedCode: String) {
        val location = AdPlacement2.WALKTHROUGH.location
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
        dialog.shieldPref.setShieldPin(encodedCode)
        dialog.startWifiPushWorker()
        // `apply` writes the flag asynchronously, so the call returns before the change reaches
        // disk.
        val editor = dialog.shieldPref.preferences.edit()
        editor.putBoolean("pref_shield_lockscreen_shown", true)
        editor.apply()
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Only shows the mismatch toast; the dialog stays open so the user can retry.
     */
    override fun onDismiss() {
        Toast.makeText(
            (wrapped as WalkthroughLockscreenDialog).context,
            "Password does not match, try again",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Performs the same button reset as `onSuccess`, but sets no text and runs no search.
     */
    override fun onRecognitionEnded() {
        wrapped.run {
            this as NewSearchFragment
            suggestionHelper?.cancelRecognition()
            binding!!.searchButton.alpha = 1f
            binding!!.searchButton.setOnClickListener(voiceClickListener)
            binding!!.searchButton.drawable?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.primary
                )
            )
        }
    }

    /**
     * Maps a 0–100 level to alpha, so 50.0 gives 0.5f and 100.0 gives 1f. Values outside that
     * range pass through unchanged.
     */
    override fun onVolumeChanged(level: Double) {
        (wrapped as NewSearchFragment).binding!!.searchButton.alpha = (level / 100).toFloat()
    }

    /**
     * Inserts trending articles into the featured list. Fewer than two articles are ignored. With
     * items empty, articles [A,B,C,D] become [C,D,A,B] before the final swap of the first two. If
     * anything throws, closed is reset to false and items may already be partly changed.
     */
    fun onTrendingNewsLoaded(trendingNews: ArrayList<*>) {
        with(this.wrapped as FeedLoader) {
            try {
                // By default the articles are appended after every existing item.
                var start = items.size
                // When the feed was reset, the insert point is the count of items that are not
                // featured content or ads. Because that is never more than items.size, the bounds
                // check below holds.
                if (closed) {
                    Timber.a("AFP :: onPanelSlide: $closed - copying items and removing all featured content and native ads")
                    val rawItems = ArrayList<Any?>()
                    rawItems.addAll(items)
                    // Only the copy loses ad entries, and `items` itself is not changed; the
                    // copy's size becomes the insert point.
                    rawItems.removeAll { it is AdContent || it is AdItem }
                    start = rawItems.size
                }

                val articles = (trendingNews as ArrayList<FeedItem>).toMutableList()

                if (articles.size > 1 && (start <= items.size)) {
                    if (start == 0 && articles.size >= 2) {
                        val first2 = articles.take(2)
                        // `removeAll` drops every element equal to either taken article, including
                        // later duplicates, not just the first two.
                        articles.removeAll(first2)
                        // With one ad in `items` and articles [A,B,C], A and B go in at index 1,
                        // giving [Ad,A,B]. C then goes in at `start` 0, giving [C,Ad,A,B] before
                        // the swap call.
                        items.addAll(if (items.isEmpty()) 0 else 1, first2)
                        Timber.a("AFP :: Load featured content start, ie: start = 0, insert two small articles")
                    }
                    items.addAll(start, articles)
                    Timber.a("AFP :: Load featured content add remaining articles")
                    if (start == 0 && items.size >= 2) {
                        Timber.a("AFP :: Load featured content first load swap first two items")
                        SdkUtils.swapFirstTwo(items)
                    }
                    // The listener is told once, after all inserts, and receives the same list
                    // instance.
                    listener.onItemsChanged(items)
                }
            } catch (exception: Exception) {
                Timber.a(
                    "AFP :: Load featured content exception: ${exception.message}"
                )
                // Resets the flag even if some items were already inserted.
                closed = false
            }
        }
    }

    /**
     * These fields are static, so every `WrapperAdapter` reads and writes the same values.
     */
    companion object {

        @JvmField
        var adListener: com.applovin.impl.sdk.ad.CrashlyticsUuidCallback? = null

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

        @Volatile
        @JvmField
        var sharedRepository: AppConfig? = null
    }
    /**
     * Any `wrapped` other than a `NativeAdManager` throws a ClassCastException before either field
     * is touched.
     */
    fun handleError(throwable: Throwable) {
        wrapped.run {
            this as NativeAdManager
            // Clears the load request and tells the callback the load failed. The throwable is not inspected.
            loadRequested = false
            callback?.onAdLoadFailed(null)
        }
    }

    /**
     * Logs the skip and closes the dialog with `dismiss`, which throws if the host state has
     * already been saved, unlike the `dismissAllowingStateLoss` used in `onPinEntered`.
     */
    override fun onPinCleared() {
        Analytics.trackEvent(
            "walkthrough_lockscreen_skip_clicked",
            AdPlacement2.WALKTHROUGH.location,
            12,
            null
        )
        (wrapped as WalkthroughLockscreenDialog).dismiss()
    }

    /**
     * There are three outcomes. With auto-scan off, the dialog closes at once. On Android 13 or
     * later, when the notification permission is not granted (a result other than 0,
     * PERMISSION_GRANTED), the permission is requested. Otherwise the event is logged, the scan is
     * scheduled and the dialog closes.
     */
    override fun hide() {
        val dialog = wrapped as AntivirusAutoScanSetupDialog
        if (!dialog.shieldPref.shouldAutoScan()) {
            dialog.dismissAllowingStateLoss()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(LauncherApp.instance, "android.permission.POST_NOTIFICATIONS") != 0
        ) {
            // On this path the dialog stays open and no scan is scheduled here.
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

    /**
     * INVISIBLE hides the icon but keeps its layout space, so the surrounding views do not shift.
     */
    fun hideLogo() {
        with(wrapped as ShieldLockscreenFragment) {
            // The icon is hidden only when entered to create a PIN. binding may be null.
            if (hasNoPin) {
                binding?.apply {
                    lockscreenAppIcon.visibility = View.INVISIBLE
                }
            }
        }
    }

}
