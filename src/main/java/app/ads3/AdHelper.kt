/*
 * Holds four untyped slots whose contents depend on the constructor used, and uses them for two
 * separate jobs. The ad constructor fills the slots with collections, runs an AdTaskCallable on an
 * IO thread and hands its result or error to callbacks on the main thread, keeping the
 * subscription in fourth. onResult turns a search URL into a view intent aimed at the in-app
 * browser, then either parks it on an AllAppsState or launches it through the SearchController's
 * launcher. parseAds turns the "Ads" array of a JSON payload into AdItem objects.
 */
package app.ads3

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.widget.TextView
import app.ads.AdItem
import app.ads.AdNetwork
import app.ads.AdPlacement2
import app.ads.AdStateFunction
import app.ads.AdTaskCallable
import util.CallbackDispatcher
import io.reactivex.functions.Consumer
import app.identity.Ids
import app.json.JsonHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.search.StringCallback
import com.dravirio.home.allapps.AllAppsState
import com.dravirio.home.allapps.SearchController
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TimeZone

class AdHelper : StringCallback {

    /**
     * The constructor sets what each slot holds. onResult reads second as a TextView, third as an
     * AllAppsState and fourth as a SearchController. The ad constructor puts a list, a set and a
     * subscription there instead.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Delegating to this(1) leaves first as a LinkedHashMap and the other slots null until the
     * lines below fill them.
     */
    constructor(context: Context, placement: AdPlacement2) : this(1) {
        second = ArrayList<Any>()
        third = HashSet<Any>()
        val application = context.applicationContext as Application
        LinkedHashMap<Any, Any>()
        SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS").timeZone = TimeZone.getTimeZone("UTC")
        val next = AdTaskCallable(this, 0)
        // fromCallable runs the task once per subscription. subscribeOn moves that work to the IO
        // pool, and observeOn delivers the value or error on the main thread.
        val provider: Observable<*> = Observable.fromCallable(next).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val fillListener = CallbackDispatcher(this, 1)
        val onFill = Consumer<Any?> { fillListener(it) }
        val failListener = AdStateFunction(0)
        val onFailed = Consumer<Throwable> { failListener(it) }
        val completeAction = Functions.EMPTY_ACTION
        // A successful call emits one item and then completes. A thrown exception, or a null
        // result from the callable, arrives only at onFailed.
        val adSubscriber = LambdaObserver<Any?>(onFill, onFailed, completeAction, Functions.emptyConsumer())
        (provider as Observable<Any?>).subscribe(adSubscriber)
        // The LambdaObserver is itself the Disposable for this subscription, so fourth is the
        // handle that cancels it.
        fourth = adSubscriber
    }

    /**
     * Mode 1 sets only first and leaves the rest for the calling constructor. Every other mode
     * clears the first three slots and starts fourth as an empty ArrayDeque.
     */
    constructor(mode: Int) {
        when (mode) {
            1 -> {
                first = LinkedHashMap<Any, Any>()
                return
            }
            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
                return
            }
        }
    }

    /**
     * A URL of any engine opens; a non-Google one is only logged as such. If third is set,
     * the intent is only stored as pending and not started. If both are null, nothing launches.
     */
    override fun onResult(string: String) {
        Timber.a("AllAppsSearchBarController: onSearchUrlReady: URL: %s", string)
        val query = second as TextView?
        if (query != null && !string.contains("google.com")) {
            Timber.a("AllAppsSearchBarController: No Google implementation.")
        }
        if (query != null) {
            AnalyticsUtils.tracker
        }

        val uri = Uri.parse(string)
        var intent = Intent("android.intent.action.VIEW").apply {
            data = uri
        }
        // A freshly built intent has no explicit package, so this path replaces it with an
        // explicit BrowserActivity intent carrying the same URI plus tracking extras. NEW_TASK is
        // needed because it starts from the application context.
        val resolvedPackage = intent.`package`
        // fourth must hold a SearchController, since the non-null cast throws otherwise, even when
        // nothing launches.
        val controller = fourth as SearchController
        if (resolvedPackage == null) {
            intent = Intent(controller.launcher.applicationContext, BrowserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("source", "all_apps_search_query_open_source")
                putExtra("location", "all_apps_search_query_location")
                putExtra("adType", "Typed")
                putExtra("revenueSource", "YHS")
                data = uri
            }
        }
        // third must be an AllAppsState or null. An instance built by the ad constructor holds a
        // HashSet there and fails this cast.
        val searchController = third as AllAppsState?
        if (searchController != null) {
            searchController.searchIntent = intent
        } else if (query != null) {
            controller.launcher.startActivitySafely(query, intent, null)
        }
    }

    @Throws(JSONException::class)
    fun parseAds(data: String): ArrayList<AdItem> {
        val adsList = ArrayList<AdItem>()
        // Malformed text throws JSONException here. A missing or non-array "Ads" yields null and
        // so an empty list.
        val root = JSONObject(data)
        val ads = JSONArray::class.java.cast(root.optJSONArray("Ads"))
        if (ads != null) {
            val length = ads.length()
            for (i in 0 until length) {
                // getJSONObject throws when an entry is not an object, so one bad entry aborts the
                // whole parse.
                val ad = ads.getJSONObject(i)
                val adData = AdItem()
                // Every item gets a fresh local id whatever its AdId, so
                // {"Ads":[{"AdId":"a"},{"AdId":"a"}]} still gives two distinct items.
                adData.localId = Ids.newId()
                val network = AdNetwork.ADMOB
                adData.adId = ad.optString("AdId")
                JsonHelper.optStringOrNull("ImpressionUrl", ad)
                JsonHelper.optStringOrNull("ClickUrl", ad)
                JsonHelper.optStringOrNull("HtmlOverrride", ad)
                JsonHelper.optStringOrNull("ClientRequestTime", ad)
                val emailContent = ad.optJSONObject("EmailContent")
                if (emailContent != null) {
                    JsonHelper.optStringOrNull("From", emailContent)
                    JsonHelper.optStringOrNull("From", emailContent)
                    JsonHelper.optStringOrNull("Subject", emailContent)
                    JsonHelper.optStringOrNull("Body", emailContent)
                    val value = JsonHelper.optStringOrNull("Hotspot", emailContent)
                    if (value != null) {
                        Html.fromHtml(value).toString()
                    }
                    JsonHelper.optStringOrNull("CTA", emailContent)
                    JsonHelper.optStringOrNull("AdvertiserUrl", emailContent)
                }

                val postTrackingMetadata = ad.optJSONObject("PostTrackingMeta")
                if (postTrackingMetadata != null) {
                    postTrackingMetadata.optJSONObject("Body")
                    postTrackingMetadata.optString("ImpressionURL")
                }
                adsList.add(adData)
            }
        }
        return adsList
    }

}
