package app.results

/** A call's outcome: the value it produced (the trending keywords list for ShieldDatabaseCallable kind 3). */
class TrendingKeywordsResult(val value: Any?)
