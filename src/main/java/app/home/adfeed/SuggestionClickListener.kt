/*
 * Routes a tap on a search suggestion row to an action for one of three hosts, chosen by
 * suggestionType: the ad feed, a streaming suggestion screen, or the plain search screen. Each
 * branch casts the fragment and the binding to that host's concrete types and reads the tapped row
 * by position from the host's adapter. Depending on the row's class, it runs a keyword search,
 * opens a URL, follows an ad click link with tracking query parameters, or launches an app. The ad
 * feed branch ends by clearing the search field, while the other two clear it only for ad rows.
 */
package app.home.adfeed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.AdImpression
import app.ads.AdPlacement
import app.callbacks.SearchClickCallback
import app.databinding.QuickSearchBaseBinding
import app.search.SearchTerm
import app.search.model.UrlItem
import tracking.SearchTracker
import app.util.AppUtils
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import timber.log.Timber

/**
 * suggestionType must match the fragment's class: 0 needs an AdFeedFragment, 1 needs a
 * NewSearchFragment, and any other value needs a SearchFragment. A mismatch throws
 * ClassCastException on the first tap.
 */
class SuggestionClickListener(
    private val fragment: Fragment,
    private val binding: Any, // QuickSearchBaseBinding for the ad feed, AutoCompleteTextView otherwise
    private val suggestionType: Int,
) : AdapterView.OnItemClickListener {

    /**
     * position indexes the host adapter's items list directly, so it must be in range for that
     * list; parent, view and id are not read.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (suggestionType) {
            TYPE_AD_FEED_SUGGESTION -> {
                val adFeedFragment = fragment as AdFeedFragment
                // The row is taken from the fragment's mSearchAdapter, not from parent, so it
                // matches the tapped row only while that adapter's items back the list.
                val obj = adFeedFragment.mSearchAdapter.items[position]
                if (obj is SearchTerm) {
                    try {
                        val url = obj.group
                        // A group starting with "Search for" marks a keyword row, whose name goes
                        // to SearchTracker as a query; any other group is treated as a URL and
                        // opened directly.
                        if (url.startsWith("Search for")) {
                            val suggestionText = obj.name
                            // For a row named "cats" with an open source location of "home",
                            // source becomes "history_item_cats" and location becomes
                            // "home_qsb_suggestion".
                            val source = "history_item_$suggestionText"
                            val location = "${adFeedFragment.openSource.location}_qsb_suggestion"
                            // The SearchClickCallback is built from the fragment plus the same
                            // text, location, source and label that the search itself receives.
                            SearchTracker.performSearch(
                                LauncherApp.instance,
                                suggestionText,
                                location,
                                source,
                                "Search History",
                                SearchClickCallback(
                                    adFeedFragment, suggestionText, location, source,
                                    "Search History"
                                ),
                            )
                        } else {
                            adFeedFragment.openSearchResult(
                                url.toUri(),
                                "history_item_url", "${adFeedFragment.openSource.location}_qsb_suggestion",
                                "Search History"
                            )
                        }
                        // The keyboard is hidden only after the search or URL open has been
                        // dispatched, using the quick search field's window token.
                        val imm = adFeedFragment.activity?.applicationContext
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            adFeedFragment.binding?.quickSearchBinding?.searchField?.windowToken,
                            0
                        )
                    } catch (e: NullPointerException) {
                        // A NullPointerException anywhere in the steps above ends handling of this
                        // row, but the search field is still cleared at the end of the branch.
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (obj is HistorySuggestionItem) {
                    try {
                        val url = obj.historyUrl
                        // History rows with a null historyUrl do nothing here apart from the final
                        // field clear.
                        if (url != null) {
                            if (url.startsWith("Search for")) {
                                // Keyword history rows use historyKeyword as both the query and
                                // the suffix of the source, following the same pattern as
                                // SearchTerm rows.
                                val suggestionText = obj.historyKeyword
                                val source = "history_item_$suggestionText"
                                val location =
                                    "${adFeedFragment.openSource.location}_qsb_suggestion"
                                SearchTracker.performSearch(
                                    LauncherApp.instance,
                                    suggestionText,
                                    location,
                                    source,
                                    "Search History",
                                    SearchClickCallback(
                                        adFeedFragment, suggestionText, location, source,
                                        "Search History"
                                    ),
                                )
                            } else {
                                adFeedFragment.openSearchResult(
                                    url.toUri(), "history_item_url",
                                    "${adFeedFragment.openSource.location}_qsb_suggestion",
                                    "Search History"
                                )
                            }
                            val imm = adFeedFragment.activity?.applicationContext
                                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                adFeedFragment.binding?.quickSearchBinding?.searchField?.windowToken,
                                0
                            )
                        }
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (obj is UrlItem) {
                    try {
                        val url = obj.url
                        if (url.startsWith("Search for")) {
                            // A null title becomes an empty query, but the source is built from
                            // the raw title, so it reads "suggestion_item_null".
                            val suggestionText = obj.title ?: ""
                            val source = "suggestion_item_${obj.title}"
                            val location = "${adFeedFragment.openSource.location}_qsb_suggestion"
                            SearchTracker.performSearch(
                                LauncherApp.instance,
                                suggestionText,
                                location,
                                source,
                                "Suggested",
                                SearchClickCallback(
                                    adFeedFragment, suggestionText,
                                    location,
                                    source,
                                    "Suggested"
                                ),
                            )
                        } else {
                            // URL suggestions are reported with the "suggestion_item_url" source
                            // and the "Suggested" label, not the history labels.
                            adFeedFragment.openSearchResult(
                                url.toUri(),
                                "suggestion_item_url", "${adFeedFragment.openSource.location}_qsb_suggestion",
                                "Suggested"
                            )
                        }
                        val imm = adFeedFragment.activity?.applicationContext
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            adFeedFragment.binding?.quickSearchBinding?.searchField?.windowToken,
                            0
                        )
                    } catch (e: NullPointerException) {
                        Timber.c("Suggestion Error: NullPointerException on item click")
                    }
                } else if (obj is AdImpression) {
                    // Ad rows with a null or empty clickUrl are ignored; this check is also why
                    // the !! below never sees null.
                    if (!TextUtils.isEmpty(obj.clickUrl)) {
                        AnalyticsUtils.logEvent(
                            "buzz_word_click",
                            "qsb_suggestion",
                            12,
                            null
                        )
                        // A clickUrl ending in "?id=1", opened from location "home", becomes
                        // "?id=1&eventsource=qsb_suggestion&eventlocation=home"; any existing
                        // query is kept and the two parameters are appended.
                        var uriBuilder = obj.clickUrl!!.toUri().buildUpon()
                        uriBuilder = uriBuilder.appendQueryParameter("eventsource", "qsb_suggestion")
                        val uri = uriBuilder.appendQueryParameter(
                            "eventlocation", adFeedFragment.openSource.location
                        ).build()
                        Timber.a("suggested buzz click -> $uri")
                        // The ad_clicked event carries the suggested-search placement value as its
                        // Ad_Type, keyed to the fragment's open source location.
                        AnalyticsUtils.trackEvent(
                            "ad_clicked",
                            adFeedFragment.openSource.location,
                            mapOf("Ad_Type" to AdPlacement.SUGGESTED_SEARCH.value),
                            false
                        )
                        // requireContext throws IllegalStateException if the fragment is detached,
                        // which would end the handler before the field is cleared.
                        val firEvent = FirebaseAnalytics.getInstance(
                            adFeedFragment.requireContext()
                        )
                        firEvent.b(null, "ad_clicked")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        // When no activity can view the URI, the ActivityNotFoundException is
                        // caught; a null activity skips the launch without error.
                        try {
                            adFeedFragment.activity?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.j(e, "error")
                        }
                    }
                } else if (obj is AppInfo) {
                    val appInfo = obj
                    val appName = appInfo.title.toString()
                    val data = hashMapOf("suggested_app" to appName)
                    // Every app row tap is tracked as app_suggested_opened with the app title,
                    // whether or not the app is installed.
                    AnalyticsUtils.trackEvent("app_suggested_opened", "qsb", data, false)
                    val launchIntent = appInfo.intent
                    // Apps that are not installed get a second event, and their launch URI is
                    // rewritten with a fresh click id and this app's package name before launch.
                    if (!appInfo.isInstalled) {
                        AnalyticsUtils.trackEvent("app_sponsored_tapped", "qsb", data, false)
                        val uuid = UUID.randomUUID()
                        val packageName = LauncherApp.instance.packageName
                        // With no intent there is nothing to rewrite or launch, so the field is
                        // cleared here and the handler returns early, skipping the clear at the
                        // end.
                        if (launchIntent == null) {
                            (binding as QuickSearchBaseBinding).searchField.setText("")
                            return
                        }
                        val origData = launchIntent.dataString
                        // Sponsored links carry a click id and the launcher's package name
                        val newData = "${origData ?: ""}&clickid=$uuid&aid=&bundle=$packageName"
                        launchIntent.data = newData.toUri()
                    }
                    if (launchIntent != null) {
                        try {
                            // Any Exception from the app launch is caught, a wider net than the
                            // ActivityNotFoundException caught for ad links.
                            adFeedFragment.activity?.startActivity(launchIntent)
                        } catch (t: Exception) {
                            Timber.d(t)
                        }
                    }
                }
                (binding as QuickSearchBaseBinding).searchField.setText("")
            }

            // The streaming branch handles only SearchTerm and AdImpression rows; taps on any
            // other row type do nothing.
            TYPE_STREAMING_SUGGESTION -> {
                val suggestionFragment = fragment as NewSearchFragment
                // suggestionAdapter is forced with !!, so it must be set before any tap reaches
                // this branch.
                val obj = suggestionFragment.suggestionAdapter!!.items[position]
                val field = binding as AutoCompleteTextView
                if (obj is SearchTerm) {
                    try {
                        val suggestion = obj
                        val url = suggestion.group
                        if (url.startsWith("Search for")) {
                            // Keyword rows go to the fragment's fetchSuggestions with the same
                            // source and label pattern as the ad feed, but the location is built
                            // from placement instead of openSource.location.
                            suggestionFragment.fetchSuggestions(
                                suggestion.name,
                                "history_item_${suggestion.name}",
                                "${suggestionFragment.placement}_qsb_suggestion",
                                "Search History"
                            )
                        } else {
                            // openUri takes no label argument, so URL rows here carry only a
                            // source and a location.
                            suggestionFragment.openUri(
                                url.toUri(), "history_item_url",
                                "${suggestionFragment.placement}_qsb_suggestion"
                            )
                        }
                        val imm =
                            suggestionFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden using the AutoCompleteTextView's own window
                        // token.
                        imm.hideSoftInputFromWindow(field.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("NullPointerException on item click")
                    }
                } else if (obj is AdImpression) {
                    if (!TextUtils.isEmpty(obj.clickUrl)) {
                        // Here the field is cleared before the ad click is handled, and only for
                        // ad rows; SearchTerm taps leave the typed text in place.
                        field.setText("")
                        AnalyticsUtils.logEvent(
                            "buzz_word_click",
                            "${suggestionFragment.placement}_qsb_suggestion", 12, null
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Only eventsource is appended here, carrying the placement prefix:
                        // placement "feed" gives eventsource=feed_qsb_suggestion, with no
                        // eventlocation parameter.
                        val uri = obj.clickUrl!!.toUri().buildUpon()
                            .appendQueryParameter(
                                "eventsource", "${suggestionFragment.placement}_qsb_suggestion"
                            ).build()
                        intent.data = uri
                        // The fragment result is set before startActivity, so it is delivered even
                        // when no activity can handle the link.
                        AppUtils.setFragmentResult(suggestionFragment, bundleOf())
                        try {
                            // Launching through context?. means a detached fragment skips the
                            // launch without error.
                            suggestionFragment.context?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.j(e, "error")
                        }
                    }
                }
            }

            else -> {
                // Any suggestionType other than 0 or 1 lands here and expects a SearchFragment
                // with a non-null suggestionAdapter.
                val searchFragment = fragment as SearchFragment
                val obj = searchFragment.suggestionAdapter!!.items[position]
                val field = binding as AutoCompleteTextView
                if (obj is SearchTerm) {
                    try {
                        val suggestion = obj
                        val url = suggestion.group
                        if (url.startsWith("Search for")) {
                            // Keyword rows call the fragment's own performSearch instead of
                            // SearchTracker, with the placement-based location.
                            searchFragment.performSearch(
                                suggestion.name,
                                "history_item_${suggestion.name}",
                                "${searchFragment.placement}_qsb_suggestion",
                                "Search History"
                            )
                        } else {
                            searchFragment.openUri(
                                url.toUri(),
                                "history_item_url", "${searchFragment.placement}_qsb_suggestion"
                            )
                        }
                        val imm =
                            searchFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(field.windowToken, 0)
                    } catch (e: NullPointerException) {
                        Timber.c("NullPointerException on item click")
                    }
                } else if (obj is AdImpression) {
                    if (!TextUtils.isEmpty(obj.clickUrl)) {
                        // As in the streaming branch, the field is cleared only when an ad row has
                        // a click URL.
                        field.setText("")
                        AnalyticsUtils.logEvent(
                            "buzz_word_click",
                            "${searchFragment.placement}_qsb_suggestion", 12, null
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Only eventsource, prefixed with the placement, is added to the ad link.
                        val uri = obj.clickUrl!!.toUri().buildUpon()
                            .appendQueryParameter(
                                "eventsource", "${searchFragment.placement}_qsb_suggestion"
                            )
                            .build()
                        intent.data = uri
                        // The empty fragment result goes out before the launch attempt, whether or
                        // not that launch succeeds.
                        AppUtils.setFragmentResult(searchFragment, bundleOf())
                        try {
                            searchFragment.context?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.j(e, "error")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These are the values suggestionType is compared against; any other value selects the
         * SearchFragment branch.
         */
        const val TYPE_AD_FEED_SUGGESTION = 0
        const val TYPE_STREAMING_SUGGESTION = 1
    }
}
