package observers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.handlers.CallbackHolder
import com.dravirio.home.browser.BrowserActivity

/**
 * Editor action of the browser URL bar: go, done, next, send, search or Enter load or search for
 * the typed text. [callback] holds the browser activity.
 */
class EditorActionListener(private val callback: CallbackHolder, private val kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        ) {
            val activity = callback.target as BrowserActivity
            BrowserActivity.hideKeyboard(activity)
            activity.location = "url_bar"
            activity.searchOrLoad(view.text.toString())
            activity.webView?.requestFocus()
            return true
        }
        return false
    }
}
