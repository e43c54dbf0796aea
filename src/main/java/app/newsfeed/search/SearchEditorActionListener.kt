/*
 * Runs a typed search when the keyboard's search action fires on a non-empty query. Kind 0 treats
 * the fragment as a NewSearchFragment and calls search; any other kind treats it as a
 * SearchFragment and calls submitSearch. Both first re-show the search or mic button.
 */
package app.newsfeed.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment

class SearchEditorActionListener(

    val fragment: Fragment,
    val kind: Int,

    ): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when(kind) {

            0 -> {
                val f = fragment as NewSearchFragment
                if(!TextUtils.isEmpty(f.binding!!.searchInput.text.toString()) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    f.binding!!.searchButton.visibility = View.VISIBLE
                    f.search("quick_search_bar", "Typed")
                }

                // Returns true even when nothing ran, so every editor action, including empty
                // input or another action id, counts as handled.
                return true
            }

            else -> {
                val f = fragment as SearchFragment
                if(!TextUtils.isEmpty(f.binding!!.searchInput.text.toString()) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    f.binding!!.micButton.visibility = View.VISIBLE
                    f.submitSearch("quick_search_bar", "Typed")
                }

                return true
            }
        }
    }
}
