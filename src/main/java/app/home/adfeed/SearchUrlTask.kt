/*
 * Turns the stored URL string into a Uri when called. Every mode value parses the same URL
 * unchanged, and the label and key arguments play no part in the result.
 */
package app.home.adfeed

import android.net.Uri
import com.dravirio.home.util.AnalyticsUtils
import java.util.concurrent.Callable

class SearchUrlTask(
    private val mode: Int,
    private val url: String,
    private val eventLabel: String,
    searchHandlerKey: String,
    eventItemUrlKey: String,
) : Callable<Uri> {

    override fun call(): Uri {
        return when (mode) {
            0 -> {
                if (url.contains("google.com")) {
                }
                // Uri.parse does not validate its input, so a malformed string still yields a Uri
                // instead of throwing.
                Uri.parse(url)
            }

            1 -> {
                if (url.contains("google.com")) {
                }
                Uri.parse(url)
            }

            else -> {
                if (url.contains("google.com")) {
                }
                Uri.parse(url)
            }
        }
    }
}
