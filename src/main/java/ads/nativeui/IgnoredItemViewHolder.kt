/*
 * Holds a TextBaseBinding row with the AppsWithPermissionListCallbacks object passed in, exposed
 * as ignoredItemListener so the binding code can reach it.
 */
package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBaseBinding
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListCallbacks

class IgnoredItemViewHolder(
    val binding: TextBaseBinding,
    onItemIgnoredItemClicked: AppsWithPermissionListCallbacks
) : RecyclerView.ViewHolder(binding.root) {
    val ignoredItemListener: AppsWithPermissionListCallbacks = onItemIgnoredItemClicked
}
