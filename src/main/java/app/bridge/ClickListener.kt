package app.bridge

import android.view.View
import com.dravirio.home.themes.ThemePromptDialogFragment

/** The theme prompt's buttons: kind 0 the positive one, any other kind the negative one. Both close the prompt. */
class ClickListener(
    private val fragment: ThemePromptDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
