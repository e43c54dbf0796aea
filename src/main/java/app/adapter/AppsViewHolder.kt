package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The feed's row of apps (item_feed_apps_material). */
class AppsViewHolder(view: View) : RecyclerView.ViewHolder(view)
