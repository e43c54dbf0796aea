package app.walkthrough.adapter

import android.view.View

/** Click on an interstitial row, its action button (kind 1) or its clickable row (kind 2): opens the row's ad. */
class InterstitialItemClickListener(
    private val holder: InterstitialViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.handleClick()
    }
}
