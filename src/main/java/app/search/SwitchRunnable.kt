/*
 * Packs a kind code and two untyped operands into one Runnable so it can be posted and run later,
 * and run casts target and argument to whatever the chosen kind expects. Kinds 0 and 13 open an
 * app's Play Store page from a market URL, and 1 restores search focus and may schedule an
 * automatic search. Kind 2 clears stale suggestion cache, 5 binds a moved app item into the
 * launcher, 7 opens a package's store page, 9 logs an interstitial impression and 10 sizes a
 * walkthrough page. Operand casts are unchecked, so a mismatched operand throws ClassCastException
 * unless that cast sits inside one of the try blocks.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdPlacement2
import com.dravirio.home.Launcher
import app.walkthrough.adapter.InterstitialViewHolder
import app.walkthrough.adapter.WalkthroughAdapter
import com.dravirio.home.AppItem
import com.dravirio.home.ItemInfo
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.browser.UtilityWebView
import com.dravirio.home.search.NestedWebView
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import java.util.ArrayList
import kotlinx.coroutines.Job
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
     * Dispatches on kind; any other value does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val url = argument as String
                val webView = target as NestedWebView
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
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than an Activity, and Android rejects such a start
                        // without it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webView.context.applicationContext.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Parsing or start failures, such as no app handling the view intent, are
                    // logged and otherwise ignored.
                    Timber.j(e, "shouldInterceptRequest market url")
                }
            }
            1 -> {
                val searchActivity = target as SearchActivity
                val searchView = searchActivity.searchView
                val pager = searchView.viewPager
                if (pager != null) {
                    try {
                        // A null or non-AdFeedFragment result throws on the cast below and lands
                        // in the catch, which skips the focus step.
                        val fragment = searchView.adFeedPagerAdapter?.getItem(pager.currentItem)
                        val feedAdapter = (fragment as AdFeedFragment).feedAdapter
                        // A cancelled Job cannot host new child coroutines, so the adapter gets a
                        // fresh one before the feed is used again.
                        if (feedAdapter != null && feedAdapter.job.isCancelled) {
                            feedAdapter.job = Job()
                        }
                        // The title view is looked up again on every run and stored back on the
                        // search view before the focus check reads it.
                        searchView.titleTextView = searchView.findViewById<TextView>(ResourceIds.qsbAutoCompleteTextView)
                        val title = searchView.titleTextView
                        val source = searchView.openSource
                        // Focus is requested only for the three listed open sources, and not when
                        // the query equals the one excluded string.
                        if ((source == AdPlacement2.SEARCH || source == AdPlacement2.HOME_BUTTON_SEARCH ||
                                source == AdPlacement2.CONTROL_CENTER_FEED) &&
                            title != null && searchView.searchQuery != "cvhealth") {
                            searchView.titleTextView!!.requestFocus()
                        }
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
                // This runs whether or not the pager exists, and the delayed post goes through the
                // FrameLayout passed as argument, 500 ms after this runnable.
                if (searchActivity.searchQuery != null && searchActivity.autoSearch) {
                    (argument as FrameLayout).postDelayed(DispatchRunnable(searchActivity, 0), 500L)
                }
            }
            2 -> {
                target as SearchSuggestionAdapter
                val context = argument as Context?
                try {
                    // The !! turns a null context into an exception that the Throwable catch logs,
                    // so a cache cleanup failure does not propagate out of run.
                    SearchSuggestionAdapter.deleteStaleCache(context!!)
                } catch (t: Throwable) {
                    Timber.j(t, "deleteOldCacheFiles failed")
                }
            }
            5 -> {
                val launcher = target as Launcher
                val list = ArrayList<ItemInfo>()
                list.add(argument as AppItem)
                // The list holds exactly one item, so poolScreen is always 1 and bindItems
                // receives 0 and 1 with true.
                val poolScreen = list.size
                launcher.bindItems(list, 0, poolScreen, true)
                launcher.dragLayer.announceForAccessibility(launcher.resources.getString(
                    StringResourceIds.item_moved))
            }
            7 -> {
                // Unlike kinds 0 and 13, the intent starts from the activity itself, so no
                // NEW_TASK flag is added and the package name is used as given.
                val packageName = argument as String?
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                (target as WebViewInterstitialActivity).startActivity(intent)
            }
            9 -> {
                val map = hashMapOf("eventlocation" to "interstitial_ad")
                val placement = target as AdPlacement2
                // placement.location is both a map entry and the second logEvent argument, and
                // design_type is the activity's designType as a string.
                map.put("placement", placement.location)
                map.put("design_type", (argument as AppViewInterstitialActivity).designType.toString())
                AnalyticsUtils.logEvent("appview_interstitial_impression", placement.location, map, false)
            }
            10 -> {
                val holder = target as InterstitialViewHolder
                // The holder is skipped while its itemView has no ViewGroup parent, for example
                // before it is attached.
                val group = holder.itemView.parent as? ViewGroup
                if (group != null) {
                    val itemView = holder.itemView
                    val params = itemView.layoutParams as RecyclerView.LayoutParams
                    // This is integer division, so a 1000 px parent with 3 pages gives 333 px each
                    // and drops the 1 px remainder.
                    val height = group.height
                    val currentList = (argument as WalkthroughAdapter).currentList
                    // Every page takes an equal share of the parent's height
                    params.height = height / currentList.size
                    // Assigning the params back is what makes the view lay out again with the new
                    // height.
                    itemView.layoutParams = params
                }
            }
            // Same market URL handling as kind 0, with the context taken from a UtilityWebView
            // instead of a NestedWebView.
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
        }
    }
}
