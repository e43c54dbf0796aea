package search

/**
 * What a search URL is built from: the query or engine URL, the placement or query, the ad type,
 * the revenue source and who loads the result (app.search.MultiTypeHolder, kinds 0 and 4).
 */
interface SearchParams {
    val baseUrl: Any?
    val query: Any?
    val adType: Any?
    val revenueSource: Any?
    val target: Any?
}
