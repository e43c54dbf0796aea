package app.bridge

import android.content.Intent
import android.view.View
import app.home.ui.PrefsHelper
import com.dravirio.home.themes.ThemePromptDialogFragment
import com.dravirio.home.themes.packs.IconPackChooserActivity

/**
 * The theme prompt's buttons: kind 0 the positive one, any other kind the negative one. The answer
 * is stored (pref_theme_prompt); yes opens the theme (icon pack) chooser. Both close the prompt.
 */
class ClickListener(
    private val fragment: ThemePromptDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        PrefsHelper.getInstance(context).preferences.edit().putBoolean("pref_theme_prompt", kind == 0).apply()
        if (kind == 0) {
            context.startActivity(Intent(context, IconPackChooserActivity::class.java))
        }
        fragment.dismiss()
    }
}
