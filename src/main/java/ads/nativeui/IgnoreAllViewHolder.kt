/*
 * Holds a BaseBinding row and the one-argument callback for the ignore-all action.
 */
package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBinding

class IgnoreAllViewHolder(
    val binding: BaseBinding,
    onItemIgnoreAllClicked: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val ignoreAllListener: (Any?) -> Unit = onItemIgnoreAllClicked
}
