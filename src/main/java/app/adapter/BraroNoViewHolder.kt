/*
 * Holder for a feed row that looks up its BraroNoView once when created and makes both that view
 * and the surrounding buzz card visible.
 */
package app.adapter

import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravirio.home.ads.brarono.BraroNoView
import com.dravirio.home.R

class BraroNoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val braroNo: BraroNoView = view.findViewById(R.id.feed_brarono)

    init {
        val buzzCard: CardView = view.findViewById(R.id.feed_buzz_card)
        braroNo.visibility = View.VISIBLE
        buzzCard.visibility = View.VISIBLE
    }
}
