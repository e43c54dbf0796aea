/*
 * Routes a tap on a suggestion row to the matching action, then clears the search field. The row
 * is read from the fragment's suggestion adapter at the tapped position and dispatched by type:
 * search terms, history items and URL items either rerun a search or open a URI, ad impressions
 * open their click URL with tracking parameters, and app entries launch the app's intent after
 * analytics events. Kind 0 drives a NewSearchFragment and reruns searches through
 * fetchSuggestions; any other kind drives a SearchFragment and uses performSearch, with otherwise
 * matching logic.
 */
package app.newsfeed.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.ads.AdImpression
import app.ads.AdPlacement
import app.search.SearchTerm
import app.search.model.UrlItem
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import timber.log.Timber

class SearchItemClickListener(

    val fragment: Fragment,
    val kind: Int,

    ): AdapterView.OnItemClickListener {

    /**
     * The fragment cast depends on kind, so a mismatched pair throws ClassCastException before any
     * branch runs.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when(kind) {
            0 -> {
                val f = fragment as NewSearchFragment
                val adapter = f.suggestionAdapter
                // With no adapter or no items, item is null, no branch matches and only the field
                // is cleared at the end.
                val item = adapter?.items?.get(pos)
                if (item is SearchTerm) {
                    val l = item
                    try {
                        val g = l.group
                        // A group starting with the exact, case-sensitive prefix "Search for"
                        // marks a query entry, so its name is searched again; any other group is
                        // parsed as the URI to open. With placement "home" the section is
                        // "home_qsb_suggestion", and a name "cats" gives the source
                        // "history_item_cats".
                        if (g.startsWith("Search for", false)) {
                            val n = l.name
                            f.fetchSuggestions(n, "history_item_$n", f.placement + "_qsb_suggestion", "Search History")
                        } else {
                            f.openUri(Uri.parse(g), "history_item_url", f.placement + "_qsb_suggestion")
                        }
                        // When the fragment is detached, the null system service is cast to
                        // InputMethodManager, which throws NullPointerException, as does a null
                        // binding; the catch below logs it and the field is still cleared.
                        val activity = f.activity
                        val appContext = activity?.applicationContext
                        ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is HistorySuggestionItem) {
                    val hi = item
                    try {
                        // A history item without a URL does nothing here, though the field is
                        // still cleared at the end.
                        if (hi.historyUrl != null) {
                            // Same case-sensitive prefix rule: query entries search the stored
                            // keyword, others open the stored URL.
                            if (hi.historyUrl!!.startsWith("Search for", false)) {
                                f.fetchSuggestions(hi.historyKeyword, "history_item_" + hi.historyKeyword, f.placement + "_qsb_suggestion", "Search History")
                            } else {
                                f.openUri(Uri.parse(hi.historyUrl), "history_item_url", f.placement + "_qsb_suggestion")
                            }
                            val activity = f.activity
                            val appContext = activity?.applicationContext
                            ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                        }
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is UrlItem) {
                    val ui = item
                    try {
                        if (ui.url.startsWith("Search for", false)) {
                            // A null title searches for an empty string; suggested rows are tagged
                            // "Suggested" rather than "Search History".
                            f.fetchSuggestions(ui.title ?: "", "suggestion_item_"+ui.title, f.placement + "_qsb_suggestion", "Suggested")
                        } else {
                            f.openUri(Uri.parse(ui.url), "suggestion_item_url", f.placement + "_qsb_suggestion")
                        }
                        val activity = f.activity
                        val appContext = activity?.applicationContext
                        ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is AdImpression) {
                    val adImpression = item
                    // TextUtils.isEmpty is true for both null and empty strings, so an impression
                    // without a click URL is ignored, with no tracking sent.
                    if (!TextUtils.isEmpty(adImpression.clickUrl)) {
                        AnalyticsUtils.trackEventWithOptions("buzz_word_click", "qsb_suggestion", 12, null)
                        // appendQueryParameter adds after any existing query and encodes the
                        // values, so a click URL ending in ?id=7 becomes
                        // ?id=7&eventsource=qsb_suggestion&eventlocation= followed by the
                        // placement.
                        val clickUri = Uri.parse(adImpression.clickUrl).buildUpon().appendQueryParameter("eventsource", "qsb_suggestion").appendQueryParameter("eventlocation", f.placement).build()
                        Timber.a("suggested buzz click -> $clickUri")
                        AnalyticsUtils.trackEventInternal("ad_clicked", f.placement, mapOf(Pair("Ad_Type", AdPlacement.SUGGESTED_SEARCH.value)), false)
                        FirebaseAnalytics.getInstance(f.requireContext()).b(null, "ad_clicked")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = clickUri
                        // Only ActivityNotFoundException is caught and logged when no app handles
                        // the view intent; a detached fragment skips the launch without logging.
                        try {
                            if(f.activity != null)
                                f.activity!!.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.j(e, "error")
                        }
                    }
                } else if (item is AppInfo) {
                    val parameters: Map<String, Any?> = hashMapOf(Pair("suggested_app", item.title.toString()))
                    AnalyticsUtils.trackEventInternal("app_suggested_opened", "qsb", parameters, false)
                    // An app that is not installed counts as sponsored: besides the extra tap
                    // event, its intent data gets a click id, an empty aid and this app's package
                    // name appended before launch.
                    val sponsored = !item.isInstalled
                    val i = item.intent
                    if (sponsored) {
                        AnalyticsUtils.trackEventInternal("app_sponsored_tapped", "qsb", parameters, false)
                        val click_id = UUID.randomUUID()
                        val bundle = LauncherApp.instance.packageName
                        // A new random UUID per tap gives each launch its own clickid; the
                        // parameters are concatenated as raw text onto the existing data string,
                        // not encoded.
                        if (i != null) i.data = Uri.parse(i.dataString + "&clickid=" + click_id + "&aid=" + "" + "&bundle=" + bundle)
                    }
                    if (i != null) {
                        try {
                            if(f.activity != null)
                                f.activity!!.startActivity(i)
                        } catch (ex: Exception) {
                            Timber.d(ex)
                        }
                    }
                }
                // Runs after every branch, including unmatched or null items, so each tap empties
                // the query field; binding must be non-null, since this line sits outside every
                // try.
                f.binding!!.searchInput.setText("")
            }

            else -> {
                // Same dispatch for a SearchFragment. The only difference is that query rows call
                // performSearch instead of fetchSuggestions, with the same source and section
                // labels.
                val f = fragment as SearchFragment
                val adapter = f.suggestionAdapter
                val item = adapter?.items?.get(pos)
                if (item is SearchTerm) {
                    val l = item
                    try {
                        val g = l.group
                        if (g.startsWith("Search for", false)) {
                            val n = l.name
                            f.performSearch(n, "history_item_$n", f.placement + "_qsb_suggestion", "Search History")
                        } else {
                            f.openUri(Uri.parse(g), "history_item_url", f.placement + "_qsb_suggestion")
                        }
                        // As in kind 0, a detached fragment makes the cast throw
                        // NullPointerException, which the catch logs.
                        val activity = f.activity
                        val appContext = activity?.applicationContext
                        ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is HistorySuggestionItem) {
                    val hi = item
                    try {
                        // Rows without a history URL are skipped but still clear the field.
                        if (hi.historyUrl != null) {
                            if (hi.historyUrl!!.startsWith("Search for", false)) {
                                f.performSearch(hi.historyKeyword, "history_item_" + hi.historyKeyword, f.placement + "_qsb_suggestion", "Search History")
                            } else {
                                f.openUri(Uri.parse(hi.historyUrl), "history_item_url", f.placement + "_qsb_suggestion")
                            }
                            val activity = f.activity
                            val appContext = activity?.applicationContext
                            ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                        }
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is UrlItem) {
                    val ui = item
                    try {
                        if (ui.url.startsWith("Search for", false)) {
                            f.performSearch(ui.title ?: "", "suggestion_item_" + ui.title, f.placement + "_qsb_suggestion", "Suggested")
                        } else {
                            f.openUri(Uri.parse(ui.url), "suggestion_item_url", f.placement + "_qsb_suggestion")
                        }
                        val activity = f.activity
                        val appContext = activity?.applicationContext
                        ((if (activity != null && appContext != null) appContext.getSystemService("input_method") else null) as InputMethodManager).hideSoftInputFromWindow(f.binding!!.searchInput.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (item is AdImpression) {
                    val adImpression = item
                    // Same ad path as kind 0: empty click URLs are ignored; others get eventsource
                    // and eventlocation appended and are opened.
                    if (!TextUtils.isEmpty(adImpression.clickUrl)) {
                        AnalyticsUtils.trackEventWithOptions("buzz_word_click", "qsb_suggestion", 12, null)
                        val clickUri = Uri.parse(adImpression.clickUrl).buildUpon().appendQueryParameter("eventsource", "qsb_suggestion").appendQueryParameter("eventlocation", f.placement).build()
                        Timber.a("suggested buzz click -> $clickUri")
                        AnalyticsUtils.trackEventInternal("ad_clicked", f.placement, mapOf(Pair("Ad_Type", AdPlacement.SUGGESTED_SEARCH.value)), false)
                        FirebaseAnalytics.getInstance(f.requireContext()).b(null, "ad_clicked")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = clickUri
                        try {
                            if(f.activity != null)
                                f.activity!!.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.j(e, "error")
                        }
                    }
                } else if (item is AppInfo) {
                    val parameters: Map<String, Any?> = hashMapOf(Pair("suggested_app", item.title.toString()))
                    AnalyticsUtils.trackEventInternal("app_suggested_opened", "qsb", parameters, false)
                    // Uninstalled apps get the sponsored event and the clickid, aid and bundle
                    // parameters, as in kind 0.
                    val sponsored = !item.isInstalled
                    val i = item.intent
                    if (sponsored) {
                        AnalyticsUtils.trackEventInternal("app_sponsored_tapped", "qsb", parameters, false)
                        val click_id = UUID.randomUUID()
                        val bundle = LauncherApp.instance.packageName
                        if (i != null) i.data = Uri.parse(i.dataString + "&clickid=" + click_id + "&aid=" + "" + "&bundle=" + bundle)
                    }
                    if (i != null) {
                        try {
                            if(f.activity != null)
                                f.activity!!.startActivity(i)
                        } catch (ex: Exception) {
                            Timber.d(ex)
                        }
                    }
                }

                // Clears the field after every tap, whatever the item type.
                f.binding!!.searchInput.setText("")
            }
        }

    }
}
