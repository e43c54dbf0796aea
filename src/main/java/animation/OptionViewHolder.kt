package animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the animation settings list; OptionAdapter finds its texts by id. */
class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
