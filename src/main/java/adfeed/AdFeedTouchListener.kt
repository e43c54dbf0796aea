package adfeed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

/**
 * Touches on the feed screen: [kind] 1, the page around the search bar, hides the keyboard; 2, the
 * search bar, puts the cursor in its field. The touch is not consumed.
 */
class AdFeedTouchListener(private val fragment: AdFeedFragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val field = fragment.binding?.quickSearchBinding?.searchField ?: return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (kind == 1) {
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(field.windowToken, 0)
            } else {
                field.requestFocus()
            }
        }
        return false
    }
}
