package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.EventCallback
import app.databinding.PermissionItemBaseBinding

class IgnoredItemListViewHolder(
    val binding: PermissionItemBaseBinding,
    onItemIgnoredItemClicked: EventCallback
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Keeps the ignored-item event callback; the binding's root becomes itemView.
     */
    val ignoredItemListener: EventCallback = onItemIgnoredItemClicked
}
