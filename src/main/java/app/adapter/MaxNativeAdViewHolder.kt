/*
 * Shows an ad inside a feed row. The init block hides the feed content and puts a placeholder in
 * the ad container. bindAd then reuses a view cached in the adapter under adId or, the first time
 * that id is seen, starts a NativeAdManager load. The adapter's cache, seenIds, loaders and
 * lastPosition are shared by every ad row and by AdTask, which fills the cache and clears seenIds
 * when a view arrives.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NativeAdContainerBinding
import app.security.ScrollDirection
import callback.NativeAdCallback
import com.dravirio.home.LayoutIds

/** Ad row holder. */
class MaxNativeAdViewHolder(
    val adapter: FeedAdapter,
    val binding: NativeAdContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated once per holder and put back whenever no cached view can be shown.
     */
    val placeholder: View?

    init {
        binding.feedContainer.visibility = View.GONE
        binding.adContainer.visibility = View.VISIBLE
        placeholder = LayoutInflater
            .from(binding.root.context)
            .inflate(LayoutIds.layout_native_ad_placeholder, binding.adContainer, false)
        binding.adContainer.removeAllViews()
        placeholder?.let { binding.adContainer.addView(it) }
    }

    fun bindAd(adId: Int, position: Int) {
        val ad = adapter.cache
        val cached = ad[adId]

        // The cached view may still sit in another row's container, and a view can have only one
        // parent.
        if (cached != null) {
            (cached.parent as? ViewGroup)?.removeView(cached)
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(cached)
            return
        }

        val seen = adapter.seenIds
        // The first request for an id starts a load; later requests while it is loading but not
        // cached get only the placeholder.
        if (!seen.contains(adId)) {
            seen.add(adId)

            binding.adContainer.removeAllViews()
            placeholder?.let { binding.adContainer.addView(it) }

            // When the context is not an Activity, activity is null and the manager is built with
            // the application context.
            val activity = binding.root.context as? Activity
            val appContext = binding.root.context.applicationContext

            val manager = NativeAdManager(
                activity ?: appContext,
                adapter.eventLocation,
                NativeAdType.NativeNewsfeed
            ).apply {
                setActivity(activity)
                callback = NativeAdCallback(this@MaxNativeAdViewHolder, appContext, adId, adapter)
            }

            adapter.loaders[adId] = manager

            val oldPos = adapter.lastPosition
            // Example: lastPosition 3 and position 5 gives SCROLL_BACKWARD, 5 then 3 gives
            // SCROLL_FORWARD, and equal positions give INITIAL.
            val direction = when {
                oldPos < position -> ScrollDirection.SCROLL_BACKWARD
                oldPos > position -> ScrollDirection.SCROLL_FORWARD
                else -> ScrollDirection.INITIAL
            }
            // Updated only when a load starts, not on cached or placeholder binds.
            adapter.lastPosition = position

            manager.showAdAtPosition(position, direction)
        } else {
            binding.adContainer.removeAllViews()
            placeholder?.let { binding.adContainer.addView(it) }
        }
    }
}
