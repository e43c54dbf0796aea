package adid

/** The advertising-id lookup fills in the analytics product. */
typealias AdIdFetcher = ads.Product
