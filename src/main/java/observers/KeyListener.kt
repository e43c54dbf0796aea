package observers

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.handlers.CallbackHolder
import com.dravirio.home.browser.BrowserActivity

/**
 * Key listener of the browser URL bar: Enter loads or searches for the typed text.
 */
class KeyListener(private val callback: CallbackHolder, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            val activity = callback.target as BrowserActivity
            BrowserActivity.hideKeyboard(activity)
            activity.searchOrLoad((view as TextView).text.toString())
            activity.webView?.requestFocus()
            return true
        }
        return false
    }
}
