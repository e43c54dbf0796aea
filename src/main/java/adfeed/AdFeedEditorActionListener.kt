package adfeed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.QuickSearchBaseBinding
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

/**
 * The search key of the feed's search bar searches for the typed text.
 */
class AdFeedEditorActionListener(
    private val binding: QuickSearchBaseBinding,
    private val fragment: AdFeedFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        ) {
            if (binding.searchField.text.isNotEmpty()) {
                fragment.performSearch("typed", "Typed")
            }
            return true
        }
        return false
    }
}
