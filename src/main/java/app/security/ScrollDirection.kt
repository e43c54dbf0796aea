package app.security

/** Which way the list moved when an ad slot asked for an ad; logged as the slot's scroll behavior. */
enum class ScrollDirection {
    INITIAL,
    SCROLL_FORWARD,
    SCROLL_BACKWARD,
}
