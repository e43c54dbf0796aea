package app.security

import android.graphics.drawable.Drawable

/** A row of one permission's app list: the header, an app, the ignore-all button, or an ignored app. */
sealed interface ListItem

data class HeaderItem(val headerText: String) : ListItem

data class PermissionEnabledApp(
    val appName: String,
    val packageName: String,
    val permission: String,
    val drawable: Drawable?,
) : ListItem

data class IgnoreAllButton(val permission: String) : ListItem

data class PermissionIgnoredApp(
    val appName: String,
    val packageName: String,
    val drawable: Drawable?,
) : ListItem
