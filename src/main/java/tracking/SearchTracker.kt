package tracking

import android.content.Context
import app.search.MultiTypeHolder
import app.search.SearchEntry
import com.dravirio.home.util.AnalyticsUtils
import java.net.URLEncoder

/**
 * Builds the chosen search engine's URL for a query, with the tracking parameters, and hands it to
 * a callback.
 */
object SearchTracker {

    /**
     * [location] is the placement the search came from, [searchType] its source (typed, voice,
     * suggestion) and [resultType] the ad type reported with it. The URL reaches [callback] once
     * the tracking parameters are ready.
     */
    @JvmStatic
    fun performSearch(
        context: Context?,
        query: String,
        location: String,
        searchType: String,
        resultType: String?,
        callback: (String) -> Unit,
    ) {
        AnalyticsUtils.updateConsent(true, MultiTypeHolder(query, location, resultType, SearchEntry(callback), searchType))
    }

    /** URL-encodes [value] as UTF-8; null becomes an empty string. */
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
}
