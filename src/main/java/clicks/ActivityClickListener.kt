package clicks

import android.view.View
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils

/**
 * Click listener of a screen's own buttons; [kind] selects the screen [target] belongs to.
 */
class ActivityClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The "Back" button of the browser's no-WebView fallback screen.
            16 -> {
                AnalyticsUtils.trackEvent("webview_provider_missing_closed")
                (target as BrowserActivity).finish()
            }
        }
    }
}
