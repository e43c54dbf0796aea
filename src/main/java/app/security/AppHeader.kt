package app.security

/** A section title row between groups of apps. */
data class AppHeader(val title: String)
