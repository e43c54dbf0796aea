package app.newsfeed.search

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.search.viewmodel.SearchViewModel
import com.dravirio.home.StringResourceIds
import com.dravirio.home.views.newsfeed.SearchFragment

class SearchTextWatcher(fragment: SearchFragment, i: Int) : TextWatcher {

    val mode: Int = i // Mode selector (0=search, otherwise empty-input check)
    val fragment: SearchFragment = fragment // The fragment to watch

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            // The search runs on every edit, including clearing to empty.
            0 -> {
                // Search text watcher - update search button text based on URL detection
                val searchText = fragment.binding!!.searchInput.text.toString()
                fragment.searchViewModel.search(searchText, fragment.placement)

                // Show/hide search button based on input
                val buttonVisibility = if (searchText.length > 0) 0 else 8 // VISIBLE/GONE
                // Update button text based on URL detection
                val buttonText = if (Patterns.WEB_URL.matcher(searchText).matches()) {
                    StringResourceIds.action_go
                } else {
                    StringResourceIds.abandoned_search
                }
                // setText with an Int takes it as a string resource id.
                fragment.binding!!.searchButton.setText(buttonText)
                fragment.binding!!.searchButton.setVisibility(buttonVisibility)

                // Show/hide mic button based on input
                val micVisibility = if (searchText.length > 0) 8 else 0 // Opposite of search button
                // Either the mic or the search button is visible: mic only when the input is
                // empty, search button only when it isn't.
                fragment.binding!!.micButton.setVisibility(micVisibility)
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
