/*
 * Holds the recent-searches row's nested list and its clear button, looked up once by id when the
 * holder is created.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.ResourceIds

class RecentSearchesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recentSearchesList: RecyclerView = view.findViewById(ResourceIds.recent_searches_rv)
    val clearSearchesButton: View = view.findViewById(ResourceIds.mcv_clear_searches)
}
