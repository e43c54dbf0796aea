/*
 * Holder for a feed ad row that looks up its image and text views once on creation, so binding
 * code can fill them without repeated findViewById calls. The date view is made visible at that
 * point.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravirio.home.R
import com.facebook.share.widget.ShareButton

class FeedAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.imageViewUrl)
    val headline: TextView = view.findViewById(R.id.textViewHeadline)
    val body: TextView = view.findViewById(R.id.textViewBody)
    val date: TextView = view.findViewById(R.id.textViewDate)
    val displayUrl: TextView = view.findViewById(R.id.textViewDisplayUrl)

    init {
        val shareBtn: ShareButton = view.findViewById(R.id.fbShareBtn)
        date.visibility = View.VISIBLE
    }
}
