/*
 * Does ad work in two Runnable steps. The kind 1 task builds a native ad view from a
 * TaggedHandler, then posts a kind 0 task to the row's root view, so attaching runs on the UI
 * thread. The kind 0 step trims the adapter's cache, stores the view under adId, and shows it only
 * if the row still holds the item whose identity hash equals adId. The fields are untyped, so each
 * kind casts them back to what its constructor stored.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter2.TaggedHandler
import ads.layout.NativeLayoutFormat

/**
 * Runnable whose work is selected by [kind]: attaching a loaded ad view to its row (0)
 * or creating a native ad view (1).
 */
class AdTask : Runnable {

    /**
     * Only 0 and 1 do anything in run; any other value leaves it a no-op.
     */
    val kind: Int
    /**
     * The MaxNativeAdViewHolder for both kinds.
     */
    val task: Any?
    val item: Any?
    val adId: Int
    /**
     * Holds the created View for kind 0 but the Context for kind 1; item likewise holds a
     * FeedAdapter for kind 0 and a TaggedHandler for kind 1.
     */
    val adView: Any?

    constructor(task: Any?, item: Any?, adId: Int, adView: Any?, kind: Int) {
        this.kind = kind
        this.task = task
        this.item = item
        this.adId = adId
        this.adView = adView
    }

    constructor(
        adProducer: TaggedHandler,
        context: Context,
        holder: MaxNativeAdViewHolder,
        adId: Int,
    ) {
        kind = 1
        task = holder
        item = adProducer
        this.adId = adId
        adView = context
    }

    override fun run() {
        when (kind) {
            0 -> {
                val holder = task as MaxNativeAdViewHolder
                val binding = holder.binding
                // A detached row returns here, so the loaded view is neither cached nor shown.
                if (!binding.root.isAttachedToWindow) return
                val ad = holder.adapter
                // Evict the oldest cached ad view once the cache exceeds its limit.
                if (ad.cache.size > ad.maxSize) {
                    val cache = ad.cache
                    // The first key in the map's iteration order is the one evicted.
                    val oldestKey = cache.keys.firstOrNull()
                    if (oldestKey != null) {
                        // Its loader is destroyed as well, so an evicted id leaves no manager
                        // behind in loaders.
                        ad.loaders.remove(oldestKey)?.destroy()
                        cache.remove(oldestKey)
                        ad.seenIds.remove(oldestKey)
                    }
                }
                val key = adId
                // When posted from the kind 1 branch, target is the same adapter as
                // holder.adapter.
                val target = item as FeedAdapter
                val view = adView as View
                target.cache[key] = view
                // The id is no longer marked as loading, so once it is evicted, bindAd starts a
                // new load for it.
                target.seenIds.remove(key)
                // -1 means the holder has no adapter position; the view then stays cached but is
                // not shown.
                if (holder.bindingAdapterPosition == -1) return
                val current = target.feedItems.getOrNull(holder.bindingAdapterPosition)
                // Only attach the view if the row still shows the item it was loaded for.
                if (System.identityHashCode(current) == key) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    // This also drops the placeholder; the view was first taken from any old
                    // parent because addView throws for a child that already has one.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(view)
                }
            }
            1 -> {
                val ctx = adView as Context
                val view = (item as TaggedHandler).createNativeAdView(ctx, NativeLayoutFormat.NATIVE_LARGE)
                val holder = task as MaxNativeAdViewHolder
                // The kind 0 task runs on the UI thread once the root view handles the post.
                holder.binding.root.post(AdTask(holder, holder.adapter, adId, view, 0))
            }
        }
    }
}
