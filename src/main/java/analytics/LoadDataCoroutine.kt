/*
 * Dispatches through the dao's tracker; the callback tags the map with the event key and values,
 * then calls AdsDao.trackRetention.
 */
package analytics

import ads.Product
import app.dao.AdsDao
import app.tracking.UserTracker

internal suspend fun loadData(dao: AdsDao, key: String, values: Map<String, Any?>) {
    val tracker = dao.network as UserTracker
    val product = dao.product as Product
    val cw = QueryCallback { map ->
        map["event"] = key
        // Null values become "null", and these names overwrite same-named keys.
        for ((name, value) in values) map[name] = value.toString()
        AdsDao.trackRetention(dao, map)
    }
    tracker.dispatchEvent(product, cw)
}
