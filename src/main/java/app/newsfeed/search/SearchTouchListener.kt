package app.newsfeed.search

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment

/**
 * Touches on a search screen's bar: [kind] 0, the search field, 1, the row around it. Either puts
 * the cursor in the search field; the touch is not consumed.
 */
class SearchTouchListener(private val fragment: Fragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val field = when (fragment) {
            is SearchFragment -> fragment.binding?.searchInput
            is NewSearchFragment -> fragment.binding?.searchInput
            else -> null
        } ?: return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            field.requestFocus()
        }
        return false
    }
}
