package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One app of the feed's apps row: icon, title and the sponsored label. */
class SearchAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var iv: ImageView
    lateinit var tv: TextView
    lateinit var adTv: TextView
}
