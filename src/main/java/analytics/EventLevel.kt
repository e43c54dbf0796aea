package analytics

/** How important an [Event] is. */
enum class EventLevel { Info }
