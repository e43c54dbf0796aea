package app.security

/** A row of the permissions audit: a permission apps still use, the settings row, or an ignored permission. */
sealed interface PermissionListItem

data class NotIgnored(
    val iconResId: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val permission: String,
) : PermissionListItem

class SettingItem : PermissionListItem

data class IgnoredItem(
    val title: String,
    val description: String?,
    val iconResId: Int,
    val permission: String,
) : PermissionListItem
