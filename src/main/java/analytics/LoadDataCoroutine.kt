package analytics

import app.dao.AppsDao

internal suspend fun loadData(dao: AppsDao, key: String, values: Map<String, String>) {
    val tracker = dao.network
    val product = dao.product
    val cw = WrapperAdapter(key, values)
    tracker.dispatchEvent(product, cw)
}
