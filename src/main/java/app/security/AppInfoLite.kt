package app.security

/** What the antivirus keeps of a flagged app: its risk score, names, virus name and summaries (Chinese, English). */
data class AppInfoLite(
    val score: Int,
    val packageName: String,
    val appName: String?,
    val virusName: String?,
    val summary: Array<String>?,
)
