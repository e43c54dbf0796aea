package observers

import android.view.View
import android.widget.AutoCompleteTextView
import app.handlers.CallbackHolder
import com.dravirio.home.browser.BrowserActivity

/**
 * Focus change of the browser URL bar: on focus the bar shows the full page address selected, so
 * typing replaces it; on leaving it the keyboard is hidden and the short address comes back.
 */
class FocusChangeListener(private val callback: CallbackHolder, private val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val activity = callback.target as BrowserActivity
        val webView = activity.webView ?: return
        if (hasFocus) {
            val currentUrl = webView.url
            if (currentUrl != null && !currentUrl.startsWith("file://")) {
                (view as AutoCompleteTextView).setText(currentUrl)
            } else {
                (view as AutoCompleteTextView).setText("")
            }
            view.selectAll()
        } else {
            BrowserActivity.hideKeyboard(activity)
            activity.updateUrlBar(webView.url, "onFocusChange", true)
        }
    }
}
