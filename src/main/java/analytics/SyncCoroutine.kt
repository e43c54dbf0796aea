/*
 * Dispatches through the dao's tracker, handing the result to an EventCallback built from the dao
 * and event.
 */
package analytics

import ads.Product
import app.dao.AdsDao
import app.tracking.UserTracker

internal suspend fun sync(dao: AdsDao, event: Event) {
    val tracker = dao.network as UserTracker
    val product = dao.product as Product
    tracker.dispatchEvent(product, EventCallback(dao, event))
}
