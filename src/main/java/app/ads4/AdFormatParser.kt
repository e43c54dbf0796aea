/*
 * Turns a format string into an o6_2 constant, treating "app_open_ad" case-insensitively.
 */
package app.ads4

object AdFormatParser {
    fun parseAdFormat(format: String): ads_mobile_sdk.o6_2 =
        when (format.lowercase()) {
            "app_open_ad" -> ads_mobile_sdk.o6_2.APP_OPEN
            else -> enumValueOf<ads_mobile_sdk.o6_2>(format)
        }
}
