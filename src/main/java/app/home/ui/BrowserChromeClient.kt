package app.home.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.browser.UtilityWebView

/**
 * Chrome client of the app's WebViews; [kind] tells what [target] is: 1 the browser activity,
 * whose toolbar shows the page title and address and whose progress bar follows the load, 2 a
 * [UtilityWebView], whose toolbar (when set) shows the title. Any other kind keeps the default
 * behaviour.
 */
class BrowserChromeClient(private val target: Any, private val kind: Int) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        when (kind) {
            1 -> {
                val activity = target as BrowserActivity
                activity.toolbar.title = title
                activity.toolbar.subtitle = view.url
            }
            2 -> (target as UtilityWebView).toolbar?.title = title
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (kind == 1) {
            val progressBar = (target as BrowserActivity).progressBar
            if (newProgress < 100 && progressBar.visibility == View.GONE) {
                progressBar.visibility = View.VISIBLE
            }
            progressBar.progress = newProgress
            if (newProgress == 100) {
                progressBar.visibility = View.GONE
            }
        }
    }
}
