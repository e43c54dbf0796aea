package app.button

// The action button's type and style under the package AppPermissionAdapter imports; the same
// enums ShieldActionButton takes.
typealias ButtonType = actionbutton.ButtonType
typealias ButtonStyle = actionbutton.ButtonStyle
