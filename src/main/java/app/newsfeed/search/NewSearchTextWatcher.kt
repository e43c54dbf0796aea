package app.newsfeed.search

import android.text.Editable
import android.text.TextWatcher
import app.search.viewmodel.SearchViewModel
import com.dravirio.home.views.newsfeed.NewSearchFragment

/**
 * afterTextChanged reads the binding's input rather than the Editable argument. binding!! throws
 * if the view is gone.
 */
class NewSearchTextWatcher(fragment: NewSearchFragment, i: Int) : TextWatcher {

    val mode: Int = i // Mode selector (0 = search text watcher, otherwise empty-input check)
    val fragment: NewSearchFragment = fragment // The fragment to watch

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            // The search runs on every edit, including one that clears the field, so the view
            // model also gets empty queries.
            0 -> {
                // Search text watcher
                val searchText = fragment.binding!!.searchInput.text.toString()
                fragment.viewModel.search(searchText, fragment.placement)
                // Update search button visibility based on input
                val visibility = if (searchText.length > 0) 0x8 /* GONE */ else 0 /* VISIBLE */
                // A non-empty query hides the search button, which shows only while the input is
                // empty.
                fragment.binding!!.searchButton.visibility = visibility
            }
            else -> {
                // Check whether the search input is empty
                if (fragment.binding!!.searchInput.text.toString().length == 0) {
                    fragment.emptyQueryListener?.invoke()
                }
            }
        }
    }

}
