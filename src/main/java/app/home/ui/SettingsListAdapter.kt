package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.LabelViewHolder
import app.security.MalwareAppListItem
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.settings.SettingsItemView

/**
 * One list adapter for three row kinds: 0 settings rows (SettingsItem, [extra] is the
 * ItemClickListener read by ClickHandler case 0), 1 malware status rows (MalwareAppListItem),
 * 2 text labels (String). For kinds 1 and 2 [extra] is a one-argument callback invoked with the
 * clicked item.
 */
class SettingsListAdapter(
    @JvmField var items: List<*>? = null,
    @JvmField val kind: Int = 0,
    @JvmField var extra: Any? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (kind) {
            0 -> SettingsItemViewHolder(inflater.inflate(LayoutIds.item_settings, parent, false)).also {
                it.settingItem = it.itemView as SettingsItemView
            }
            1 -> object : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.item_app_malware_status, parent, false)) {}
            else -> LabelViewHolder(this, inflater.inflate(LayoutIds.item_search_text_row, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items!![position]
        when (holder) {
            is SettingsItemViewHolder -> {
                val view = holder.settingItem
                val settingsItem = item as SettingsItem
                view.item = settingsItem
                view.titleView?.text = settingsItem.title
                if (settingsItem.iconRes != 0) view.iconView?.setImageResource(settingsItem.iconRes)
                view.setOnClickListener(ClickHandler(this, 0))
            }
            is LabelViewHolder -> holder.tv.text = item as String
            else -> {
                val malwareItem = item as MalwareAppListItem
                holder.itemView.findViewById<TextView>(ResourceIds.tv_app_name)?.text = malwareItem.name
                holder.itemView.findViewById<ImageView>(ResourceIds.iv_app_icon)?.setImageBitmap(malwareItem.icon)
                holder.itemView.findViewById<TextView>(ResourceIds.tv_status)?.visibility =
                    if (malwareItem.malware) View.VISIBLE else View.GONE
            }
        }
        if (kind != 0) {
            holder.itemView.setOnClickListener { (extra as ((Any?) -> Any?)?)?.invoke(item) }
        }
    }
}
