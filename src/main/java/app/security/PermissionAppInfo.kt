package app.security

/**
 * An app that holds an audited permission or access; appIgnoredTimeStamp is when the user chose to ignore
 * it (0 while not ignored).
 */
data class PermissionAppInfo(
    val uid: Long,
    val permission: String,
    val appName: String,
    val packageName: String,
    val appIgnoredTimeStamp: Long = 0L,
) {
    fun withTimestamp(timestamp: Long): PermissionAppInfo = copy(appIgnoredTimeStamp = timestamp)

    companion object {
        fun withTimestamp(app: PermissionAppInfo, timestamp: Long): PermissionAppInfo = app.withTimestamp(timestamp)
    }
}
