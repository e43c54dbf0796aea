package analytics

import app.dao.AdsDao

/** Sends the retention milestone events (day 1, 3, 7, 30) through the analytics client. */
class RetentionTracker(@JvmField val kind: Int) {
    @JvmField
    var context: Any? = null

    fun trackEvent(day: Int, dao: AdsDao, event: String) {
        dao.sendEvent(event, emptyMap())
    }
}
