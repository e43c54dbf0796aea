package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.C0_2
import app.home.ui.SettingsListAdapter
import com.dravirio.home.ResourceIds

class LabelViewHolder(
    private val parent: SettingsListAdapter,
    view: View?
) : C0_2(view) {
    /**
     * view must be non-null and contain text_label, otherwise construction throws.
     */
    val tv: TextView = view!!.findViewById(ResourceIds.text_label)
}
