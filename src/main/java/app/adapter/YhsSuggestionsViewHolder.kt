package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The feed's row of search suggestions (item_feed_yhs_suggestions). */
class YhsSuggestionsViewHolder(view: View) : RecyclerView.ViewHolder(view)
