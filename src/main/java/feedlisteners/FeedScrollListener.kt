package feedlisteners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeFragmentBinding

/**
 * Scrolling of a feed screen's list: [kind] 2 hides the keyboard once the user drags the list; 3
 * shows the screen's back-to-top button ([target] is its binding) while the list is away from its
 * top.
 */
class FeedScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 2 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 3) {
            val button = (target as HomeFragmentBinding).fabBackToTop
            if (recyclerView.canScrollVertically(-1)) button.show() else button.hide()
        }
    }
}
