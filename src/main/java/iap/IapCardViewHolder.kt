package iap

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one plan card of the IAP prompt; the adapter finds the card's views itself. */
class IapCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
