package app.feed

import android.content.Intent
import android.net.Uri
import app.adapter.RecentSearchesViewHolder
import com.dravirio.home.browser.BrowserActivity

/**
 * Opens the search URL built for a recent search of the feed row in the in-app browser; [kind]
 * is the source the search is reported under.
 */
class RecentSearchClickAction(
    private val kind: Int,
    private val holder: RecentSearchesViewHolder,
    private val query: String,
) : (String) -> Unit {

    override fun invoke(url: String) {
        val context = holder.itemView.context
        val intent = Intent(context, BrowserActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("source", "recent_search_$kind")
            putExtra("location", "notification_panel")
            putExtra("adType", "Recent Search")
            data = Uri.parse(url)
        }
        context.startActivity(intent)
    }
}
