/*
 * Passes a click on a banner row to the given ad unit's performClick with the context of the
 * holder's root view. The unit is a non-null constructor value, so no lookup or null check happens
 * at click time.
 */
package ads.nativeui

import android.view.View
import com.quarevel.adp.nativead.AdpNativeUnit

class AdClickListener(
    val adUnit: AdpNativeUnit,
    val holder: BannerViewHolder,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val context = holder.binding.root.context
                adUnit.performClick(context)
            }
            else -> {
                val context = holder.binding.root.context
                adUnit.performClick(context)
            }
        }
    }
}
