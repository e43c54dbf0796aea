package analytics

/**
 * @param eventName: Name of the event.
 * @param eventType: Type of the event.
 * @param eventImportance: How important this event is.
 * @param eventActivityLevel: Activity level of the event.
 * @param eventSource: Source of the event. This is an optional attribute
 * @param params: Additional parameters of the event.
 */
data class Event @JvmOverloads constructor(
    val eventName: String?,
    val eventType: EventType,
    val eventImportance: EventLevel,
    val eventActivityLevel: EventStatus,
    val eventSource: String?,
    val params: HashMap<String,String> = HashMap()
)
