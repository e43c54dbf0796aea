package callbacks

/** Receives the request parameters once they are filled in (see app.analytics.AnalyticsEventListener). */
fun interface EventCallback {
    fun invoke(params: HashMap<String, String>)
}
