package analytics

/** Receives the tracking data map once it is collected. */
fun interface QueryCallback {
    fun onQueryReady(map: LinkedHashMap<String, String>)
}
