package analytics

import app.dao.AppsDao

internal suspend fun fetchConfig(dao: AppsDao, callback: QueryCallback) {
    val tracker = dao.network
    val product = dao.product
    tracker.dispatchEvent(product, callback)
}
