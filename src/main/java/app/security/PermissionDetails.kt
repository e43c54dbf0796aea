package app.security

/** How a permission or access is shown: its icon, name and what it allows. */
data class PermissionDetails(
    val iconResId: Int,
    val label: String,
    val description: String,
)
