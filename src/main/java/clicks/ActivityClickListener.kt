package clicks

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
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
            // The close button of the app-view interstitial.
            13 -> (target as Activity).finish()
            // The close button of the list of apps holding a permission, the close text of the
            // antivirus rewarded request (10) and of the launcher explanation (17).
            23, 10, 17 -> (target as DialogFragment).dismiss()
            // The "OK" button of the lock-all warning.
            27 -> {
                AnalyticsUtils.trackEventWithOptions("private_mode_on_warning_ok_clicked")
                (target as DialogFragment).dismissAllowingStateLoss()
            }
            // The "OK" button of the lock-all info.
            28 -> {
                AnalyticsUtils.trackEventWithOptions("private_mode_info_ok_clicked")
                (target as DialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
