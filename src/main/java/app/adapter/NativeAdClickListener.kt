/*
 * Forwards a tap on a native ad row to the loaded ad unit and records the click for analytics.
 */
package app.adapter

import android.content.Context
import android.view.View

import app.analytics.NativeAdTracker

class NativeAdClickListener(
    val pos: Int,
    val holder: NativeAdViewHolder,
    val item: FeedAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The context comes from a reference held by the adapter. Once that context is gone,
        // performClick is skipped but the click is still tracked.
        val context: Context? = item.contextRef.get()
        context?.let { context ->
            holder.nativeUnit?.let { nativeAd ->
                nativeAd.performClick(context)
            }
        }
        holder.nativeUnit?.let { nativeAd ->
            NativeAdTracker.trackNativeClick(nativeAd, item.eventLocation)
        }
    }
}
