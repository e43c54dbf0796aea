package app.ads

import timber.log.Timber

/**
 * kind 0: logs a failed ad load (the error handler of the ad request stream); kind 15: a text
 * value on one line, its whitespace runs as single spaces, trimmed ("" for null).
 */
class AdStateFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            15 -> (value?.toString() ?: "").replace(Regex("\\s+"), " ").trim()
            else -> {
                Timber.d(value as? Throwable)
                Unit
            }
        }
    }
}
