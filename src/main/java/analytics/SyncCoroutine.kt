package analytics

import app.dao.AppsDao

internal suspend fun sync(dao: AppsDao, event: Event) {
    val tracker = dao.network
    val product = dao.product
    tracker.dispatchEvent(product, EventCallback(event))
}
