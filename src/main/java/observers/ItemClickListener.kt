package observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.dravirio.home.browser.BrowserActivity

/**
 * Item click on the browser URL bar's suggestion drop-down. The bar already holds the chosen row's
 * text (the adapter filter's conversion), which is then loaded or searched for.
 */
class ItemClickListener(private val activity: BrowserActivity, private val kind: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val urlBar = activity.urlBar ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(urlBar.windowToken, 0)
        activity.searchOrLoad(urlBar.text.toString())
        activity.webView?.requestFocus()
    }
}
