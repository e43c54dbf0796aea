package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.EventCallback
import app.databinding.BaseBinding

class IgnoreAllViewHolder(
    val binding: BaseBinding,
    onItemIgnoreAllClicked: EventCallback
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Keeps the ignore-all callback; the binding's root becomes itemView.
     */
    val ignoreAllListener: EventCallback = onItemIgnoreAllClicked
}
