package app.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ThemeColor
import app.databinding.IconGridBindingBase

// ─── ViewHolder ───────────────────────────────────────────────────────────────

/**
 * ViewHolder for one color swatch in [ThemeSelectorAdapter].
 * [color] is bound in onBindViewHolder; [updateColor] tints the swatch with the
 * color and shows the extra icon only for the white color.
 */
class ThemeSelectorViewHolder(
    val adapter: ThemeSelectorAdapter,
    val binding: IconGridBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    var color: ThemeColor? = null

    /**
     * color must be set before this call, or the `!!` throws.
     */
    fun updateColor() {
        binding.thirdIcon.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, color!!.colorId)
        // Only the white swatch shows fourthIcon.
        binding.fourthIcon.visibility =
            if (color != null && color!!.colorId == ThemeColor.WHITE.colorId) View.VISIBLE else View.GONE
    }
}
