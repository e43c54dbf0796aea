package actionbutton

/** What a ShieldActionButton does, which sets its colours. */
enum class ButtonType {
    PRIMARY,
    RESOLVE,
    IGNORE
}
