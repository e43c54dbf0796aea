/*
 * Holds a row's text_label TextView; view must be non-null, or the !! throws NullPointerException
 * on construction.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.SettingsListAdapter
import com.dravirio.home.ResourceIds

class LabelViewHolder(
    private val parent: SettingsListAdapter,
    view: View?
) : RecyclerView.ViewHolder(view!!) {
    val tv: TextView = view!!.findViewById(ResourceIds.text_label)
}
