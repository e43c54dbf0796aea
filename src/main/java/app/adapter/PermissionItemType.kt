package app.adapter

/** Row layouts of AppPermissionAdapter's permission list (any mode but 0); the view type is the ordinal. */
enum class PermissionItemType {
    ITEM,
    IGNORE_ALL,
    IGNORED,
}
