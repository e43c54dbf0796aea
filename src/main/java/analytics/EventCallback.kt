package analytics

import app.dao.AdsDao

/** Puts an [Event] into the collected data map and sends the map through [dao]. */
class EventCallback(private val dao: AdsDao, private val event: Event) : QueryCallback {
    override fun onQueryReady(map: LinkedHashMap<String, String>) {
        map["event"] = event.eventName.toString()
        map["eventType"] = event.eventType.name
        map["eventImportance"] = event.eventImportance.name
        map["eventActivityLevel"] = event.eventActivityLevel.name
        if (event.eventSource != null) map["EventSource"] = event.eventSource
        map.putAll(event.params)
        AdsDao.trackRetention(dao, map)
    }
}
