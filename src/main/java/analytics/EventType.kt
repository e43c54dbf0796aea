package analytics

/** What kind of user or system action an [Event] records. */
enum class EventType { Click, Impression, System }
