package app.adapter

/** Row layouts of AppPermissionAdapter's app list (mode 0); the view type is the ordinal. */
enum class AppItemType {
    HEADER,
    ITEM,
    IGNORE_ALL,
    IGNORED_APP,
}
