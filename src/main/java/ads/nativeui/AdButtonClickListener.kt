/*
 * Forwards a click on a native ad view to the holder's nativeUnit with the root view's context.
 * Both variant branches do the same, and a null unit makes the click do nothing.
 */
package ads.nativeui

import android.view.View

class AdButtonClickListener(
    val holder: NativeAdViewHolder,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val adUnit = holder.nativeUnit ?: return
                adUnit.performClick(holder.binding.root.context)
            }
            else -> {
                val adUnit = holder.nativeUnit ?: return
                adUnit.performClick(holder.binding.root.context)
            }
        }
    }
}
