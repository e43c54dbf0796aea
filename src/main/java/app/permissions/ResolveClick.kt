package app.permissions

/** Which button of a permission row was clicked: Attest ignores the permission, ViewAll lists its apps. */
enum class ResolveClick {
    Attest,
    ViewAll
}
