package app.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import app.adapter2.TaggedHandler
import app.security.AdFormat
import store.LocalStore
import sync.GuardException
import transport.TransportTarget
import upload.Uploader
import util.CollectionUtils

/**
 * Runnable whose work is selected by [kind]: attaching a loaded ad view to its row,
 * creating a native ad view, or one of several other queued tasks.
 */
class AdTask : Runnable {

    /**
     * Fields are reused per kind: the second constructor stores a holder, a TaggedHandler and a
     * Context in task, item and adView.
     */
    val kind: Int
    val task: Any?
    val item: Any?
    val adId: Int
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
        holder: NativeAdViewHolder2,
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
                val holder = task as NativeAdViewHolder2
                val binding = holder.binding
                // A detached row gets neither the view nor a cache update, so a later bind of this
                // id may find no cached view.
                if (!binding.root.isAttachedToWindow) return
                val ad = holder.adapter
                // Evict the oldest cached ad view once the cache exceeds its limit.
                if (ad.cache.size > ad.maxSize) {
                    val cache = ad.cache
                    val oldestKey = cache.keys.firstOrNull()
                    if (oldestKey != null) {
                        // Destroying the loader here pairs with its registration in bindAd, so an
                        // evicted id also drops its load request.
                        ad.loaders.remove(oldestKey)?.destroy()
                        cache.remove(oldestKey)
                        ad.seenIds.remove(oldestKey)
                    }
                }
                val key = adId
                val target = item as FeedAdapter
                val view = adView as View
                target.cache[key] = view
                // The id is now served from the cache, so its "load started" mark is no longer
                // needed.
                target.seenIds.remove(key)
                // With no adapter position, the view stays cached for the next bind instead of
                // being attached.
                if (holder.bindingAdapterPosition == -1) return
                val current = CollectionUtils.getOrNull(holder.bindingAdapterPosition, target.feedItems)
                // Only attach the view if the row still shows the item it was loaded for.
                if (System.identityHashCode(current) == key) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    // The view was detached from any former parent first, since addView throws if
                    // it still has one.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(view)
                }
            }
            1 -> {
                val ctx = adView as Context
                val view = (item as TaggedHandler).createNativeAdView(ctx, AdFormat.NATIVE_LARGE)
                val holder = task as NativeAdViewHolder2
                // Posting to the row's root view runs the attach step on that view's thread.
                holder.binding.root.post(AdTask(holder, holder.adapter, adId, view, 0))
            }
            2 -> {
                com.applovin.impl.sdk.l_2.a(task as com.applovin.impl.sdk.l_2, item as String, adId, adView as String)
            }
            else -> {
                val uploader = task as Uploader
                val listener = item as TransportTarget
                val position = adId
                val postCallback = adView as Runnable
                val manager = uploader.guard
                try {
                    val store = uploader.store
                    (manager as LocalStore).runGuarded(io.sentry.android.replay.capture.g_2(store, 7))
                    // With no active network, activeNetworkInfo is null, which takes the else
                    // branch.
                    val activeNetwork = (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    if (activeNetwork != null && activeNetwork.isConnected) {
                        uploader.upload(listener, position)
                    } else {
                        (manager as LocalStore).runGuarded(com.facebook.internal.m_2(uploader, listener, position))
                    }
                } catch (e: GuardException) {
                    // A guard failure reschedules the upload with the next position.
                    uploader.retryScheduler.schedule(listener, position + 1, false)
                } finally {
                    // The callback runs on success, on the offline path and after a GuardException
                    // alike.
                    postCallback.run()
                }
            }
        }
    }
}
