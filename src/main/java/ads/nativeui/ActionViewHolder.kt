/*
 * Holds a ThreatDialogBase binding for a list row and keeps the given ChoiceActionLambda for the
 * binding code to call.
 */
package ads.nativeui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThreatDialogBase
import app.home.ui.ChoiceActionLambda

class ActionViewHolder(
    val binding: ThreatDialogBase,
    onItemActionButtonClicked: ChoiceActionLambda
) : RecyclerView.ViewHolder(binding.root) {
    val actionButtonListener: ChoiceActionLambda = onItemActionButtonClicked
}
