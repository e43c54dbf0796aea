package app.security

/**
 * Known threat kinds of the antivirus, looked up by the scan's virus name ([code]) for their
 * [description]. No file of the project lists the kinds, so none are declared and the result row
 * falls back to the scan's English summary.
 */
enum class ThreatType(val code: String, val description: String) {
    ;
}
