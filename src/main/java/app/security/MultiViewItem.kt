package app.security

/**
 * One row of the app lock list: content is an App, an AppHeader or a native ad unit, and the
 * adapter picks the row layout from its type.
 */
data class MultiViewItem(val content: Any?)
