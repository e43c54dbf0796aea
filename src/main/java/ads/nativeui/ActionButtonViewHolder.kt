/*
 * Holds a list row's ShieldActionBinding and keeps the supplied two-argument click callback for
 * the binding code to call.
 */
package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShieldActionBinding

class ActionButtonViewHolder(
    val binding: ShieldActionBinding,
    onItemActionButtonClicked: Function2<Any?, Any?, Any?>
) : RecyclerView.ViewHolder(binding.root) {
    val actionButtonListener: Function2<Any?, Any?, Any?> = onItemActionButtonClicked
}
