/*
 * Holds a PermissionItemBaseBinding row and keeps the one-argument callback passed in as
 * onItemIgnoredItemClicked for the binding code.
 */
package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PermissionItemBaseBinding

class IgnoredItemListViewHolder(
    val binding: PermissionItemBaseBinding,
    onItemIgnoredItemClicked: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val ignoredItemListener: (Any?) -> Unit = onItemIgnoredItemClicked
}
