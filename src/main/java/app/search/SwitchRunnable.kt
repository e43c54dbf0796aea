package app.search

import C6.C_2
import I5.z_2
import Sa.E_2
import ads_mobile_sdk.p13
import ads_mobile_sdk.pg2
import ads_mobile_sdk.tu1
import ads_mobile_sdk.vc3
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdPlacement2
import app.collections.MapUtils
import app.launcher.ItemMover
import app.walkthrough.adapter.InterstitialViewHolder
import app.walkthrough.adapter.WalkthroughAdapter
import b7.v_2
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.n2_2
import com.dravirio.home.AppItem
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.browser.UtilityWebView
import com.dravirio.home.search.NestedWebView
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.android.core.K_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import timber.log.Timber

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its operands.
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Dispatches on kind; any value other than 0 to 28 falls through to the last branch, which
     * casts target to AppLovinFullscreenActivity.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val url = argument as String
                val webView = target as NestedWebView
                try {
                    // Opens the Play Store page for the app id found in a market URL
                    var queryParameter = Uri.parse(url).getQueryParameter("id")
                    // If the "id" parameter is absent or empty, everything after the first "id="
                    // is taken, so "...details?id=" still yields an empty id and nothing is
                    // launched.
                    if (queryParameter == null || queryParameter.isEmpty()) {
                        val indexOf = url.indexOf("id=")
                        queryParameter = if (indexOf >= 0) url.substring(indexOf + 3) else ""
                    }
                    if (queryParameter.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$queryParameter"))
                        // The intent is started from the application context, not an Activity, and
                        // Android requires NEW_TASK there or startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webView.context.applicationContext.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Timber.j(e, "shouldInterceptRequest market url")
                }
            }
            1 -> {
                val searchActivity = target as SearchActivity
                val searchView = searchActivity.searchView
                val pager = searchView.pager
                if (pager != null) {
                    try {
                        val fragment = searchView.pagerAdapter?.getItem(pager.currentItem)
                        val feedAdapter = (fragment as AdFeedFragment).feedAdapter
                        if (feedAdapter != null && feedAdapter.job.S()) {
                            feedAdapter.job = E_2.c()
                        }
                        searchView.titleView = searchView.findViewById<TextView>(ResourceIds.qsbAutoCompleteTextView)
                        val title = searchView.titleView
                        val source = searchView.openSource
                        // The query field gets focus only for these three placements, and never
                        // when the query is "cvhealth".
                        if ((source == AdPlacement2.SEARCH || source == AdPlacement2.HOME_BUTTON_SEARCH ||
                                source == AdPlacement2.CONTROL_CENTER_FEED) &&
                            title != null && searchView.query != "cvhealth") {
                            searchView.titleView!!.requestFocus()
                        }
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
                // This runs even when the pager is null; the automatic search is posted 500 ms
                // later, not run inline.
                if (searchActivity.searchQuery != null && searchActivity.autoSearch) {
                    (argument as FrameLayout).postDelayed(DispatchRunnable(searchActivity, 0), 500L)
                }
            }
            2 -> {
                target as SearchSuggestionAdapter
                val context = argument as Context?
                try {
                    // Every failure, including Errors, is only logged, so cache cleanup never
                    // breaks the caller.
                    SearchSuggestionAdapter.deleteStaleCache(context)
                } catch (t: Throwable) {
                    Timber.j(t, "deleteOldCacheFiles failed")
                }
            }
            3 -> {
                com.mbridge.msdk.config.component.pipeline.a_2.c(
                    target as com.mbridge.msdk.config.component.pipeline.a_2,
                    argument as com.mbridge.msdk.config.component.base.b_2?
                )
            }
            4 -> {
                val shieldPrefs = target as D.A_2
                val views = argument as Array<View>
                // A tag key of -1 means that key is unused; p stamps each view with the current
                // nanoTime and q clears its tag.
                if (shieldPrefs.p != -1) {
                    for (vw in views) vw.setTag(shieldPrefs.p, System.nanoTime())
                }
                if (shieldPrefs.q != -1) {
                    for (i in views.indices) views[i].setTag(shieldPrefs.q, null)
                }
            }
            5 -> {
                val mover = target as ItemMover
                val list = ArrayList<AppItem>()
                list.add(argument as AppItem)
                // The list always holds exactly one item here, so poolScreen is always 1.
                val poolScreen = list.size
                val launcher = mover.launcher
                launcher.bindItems(list, 0, poolScreen, true)
                launcher.dragLayer.announceForAccessibility(launcher.resources.getString(
                    StringResourceIds.item_moved))
            }
            6 -> {
                val outputType = target as z_2
                val event = argument as E5.o_2?
                outputType.t(event)
            }
            7 -> {
                val packageName = argument as String?
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                (target as WebViewInterstitialActivity).startActivity(intent)
            }
            8 -> {
                target as ProfileInstallerInitializer
                val handler = K0.i_2.a(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the delay is 5000 to 5999
                // ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(K0.f_2(argument as Context?, 0), (nextInt + 5000).toLong())
            }
            9 -> {
                val map = MapUtils.hashMapOf("eventlocation", "interstitial_ad")
                val placement = target as AdPlacement2
                map.put("placement", placement.location)
                map.put("design_type", (argument as AppViewInterstitialActivity).designType.toString())
                AnalyticsUtils.logEvent("appview_interstitial_impression", placement.location, map, false)
            }
            10 -> {
                val holder = target as InterstitialViewHolder
                // The holder may not be attached yet, so the parent can be absent and the height
                // is then left alone.
                val group = holder.itemView.parent as? ViewGroup
                if (group != null) {
                    val itemView = holder.itemView
                    val params = itemView.layoutParams as RecyclerView.LayoutParams
                    val height = group.height
                    val currentList = (argument as WalkthroughAdapter).currentList
                    // Every page takes an equal share of the parent's height
                    params.height = height / currentList.size
                    itemView.layoutParams = params
                }
            }
            11 -> {
                val payload = argument as C_2
                val helper = target as K6.a_2
                try {
                    payload.toString()
                    val abTesting = helper.a
                    val info = R5.b_2(payload.i(), payload.n(), payload.l(), Date(payload.j()), payload.m(), payload.k())
                    abTesting.d()
                    R5.b_2.d(info.c())
                    val experiments = ArrayList<R5.b_2>()
                    val map = info.c()
                    map.remove("triggerEvent")
                    experiments.add(R5.b_2.a(map))
                    abTesting.a(experiments)
                } catch (e: R5.a_2) {
                    K_2.e("FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            12 -> {
                (target as M.b_2).i(argument as Typeface?)
            }
            13 -> {
                val url = argument as String
                val webView = target as UtilityWebView
                try {
                    // Opens the Play Store page for the app id found in a market URL
                    var queryParameter = Uri.parse(url).getQueryParameter("id")
                    if (queryParameter == null || queryParameter.isEmpty()) {
                        val indexOf = url.indexOf("id=")
                        queryParameter = if (indexOf >= 0) url.substring(indexOf + 3) else ""
                    }
                    if (queryParameter.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$queryParameter"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webView.context.applicationContext.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Timber.j(e, "shouldInterceptRequest market url")
                }
            }
            14 -> {
                val continuation = argument as TaskCompletionSource<Any?>
                val provider = target as FirebaseMessaging
                try {
                    // The task is always completed: a thrown Exception becomes its failure instead
                    // of reaching the caller.
                    continuation.setResult(provider.a())
                } catch (e: Exception) {
                    continuation.setException(e)
                }
            }
            15 -> {
                val continuation = argument as TaskCompletionSource<Any?>
                val accountsListProvider = target as W6.n_2
                try {
                    // Same as above: a thrown Exception fails the task instead of escaping.
                    continuation.setResult(accountsListProvider.d())
                } catch (e: Exception) {
                    continuation.setException(e)
                }
            }
            16 -> {
                val taskResultProvider = target as Z5.o_2
                val event = argument as P6.b_2?
                if (taskResultProvider.b !== Z5.o_2.d) throw IllegalStateException("provide() can be called only once.")
                // The pending listener is read and cleared under the lock, so only one caller can
                // take it; it is then called outside the lock.
                val listener = synchronized(taskResultProvider) {
                    val pending = taskResultProvider.a
                    taskResultProvider.a = null
                    taskResultProvider.b = event
                    pending
                }
                listener.c(event)
            }
            17 -> {
                val collector = target as Z5.n_2
                val event = argument as P6.b_2
                synchronized(collector) {
                    // While b is null, events are buffered in a; after that each event is resolved
                    // with get() and added to b directly.
                    if (collector.b == null) {
                        collector.a.add(event)
                    } else {
                        collector.b.add(event.get())
                    }
                }
            }
            18 -> {
                val task = target as a6.a_2
                // Priority and StrictMode policy are set on the current thread before the runnable
                // runs and are not restored afterwards.
                android.os.Process.setThreadPriority(task.c)
                task.d?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            19 -> {
                val callable = target as Callable<*>
                val task: w.g_2 = (argument as j1.e_2).a as a6.i_2
                try {
                    // The callable's result or its exception always goes to the task; Exceptions
                    // are never rethrown.
                    task.j(callable.call())
                } catch (e: Exception) {
                    task.k(e)
                }
            }
            20 -> {
                val runnable = argument as Runnable
                val callback = target as androidx.appcompat.app.n_2
                try {
                    runnable.run()
                } finally {
                    // callback.a() runs even when the runnable throws.
                    callback.a()
                }
            }
            21 -> {
                val mover = target as androidx.lifecycle.m_2
                val runnable = argument as Runnable
                if (!(mover.d as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                } else {
                    // mover.a() is called after every successful enqueue.
                    mover.a()
                }
            }
            22 -> {
                val perfManager = target as v_2
                val context = argument as Context?
                if (null == perfManager.a && null != context) {
                    perfManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            23 -> {
                val config = target as p13
                val dataSpec = argument as pg2?
                config.b(dataSpec)
            }
            24 -> {
                val view = target as tu1
                val content = argument as String?
                tu1.a(view, content)
            }
            25 -> {
                val position = target as Int?
                val runnable = argument as Runnable?
                vc3.a(position, runnable)
            }
            26 -> {
                val adView = target as ApsAdViewImpl
                val string = argument as String?
                ApsAdViewImpl.f(adView, string)
            }
            27 -> {
                val view = target as ApsAdViewWebBridge
                val adViewProperties = argument as String?
                ApsAdViewWebBridge.a(view, adViewProperties)
            }
            28 -> {
                val controller = target as AppLovinFullscreenActivity
                val a = argument as Long?
                AppLovinFullscreenActivity.c(controller, a)
            }
            else -> {
                val factory = target as AppLovinFullscreenActivity
                val z2 = argument as n2_2?
                AppLovinFullscreenActivity.a(factory, z2)
            }
        }
    }
}
