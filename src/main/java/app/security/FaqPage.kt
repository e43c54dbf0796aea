package app.security

/** The FAQ pages; stringValue goes under "faq_selection" to the detail page. */
enum class FaqPage(val stringValue: String) {
    DEFAULT("default"),
    LOCK("lock"),
    HIDE("hide"),
    RESET_PIN("reset_pin"),
    LAUNCHER("launcher"),
    UNDEFAULT("undefault"),
    UNINSTALL("uninstall"),
}
