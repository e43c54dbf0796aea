package analytics

/** Whether an [Event] came from a user action (Active) or was only observed (Passive). */
enum class EventStatus { Active, Passive }
