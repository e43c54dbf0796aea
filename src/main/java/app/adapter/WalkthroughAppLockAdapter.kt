/*
 * Lists apps with their lock state, mixing App tiles with AppHeader titles. The list is fixed at
 * construction: init copies appInfoList and dispatches the diff from an empty list, so every row
 * arrives as an insert. Each App tile shows its PackageManager icon and a lock badge driven by the
 * app's own flag or by the shared ShieldPreferences all-locked setting. Glide work is tied to
 * hostFragment and skipped through isHostAlive once the fragment is detached or its activity is
 * ending. getLockedApps reports locked apps by scanning items.
 */
package app.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.ShieldPreferences
import ads.nativeui.TitleViewHolder
import app.ads.AdPlacement2
import app.databinding.AppTileBinding
import app.home.handlers.AppCardClickHandler
import app.security.AppHeader
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.data.models.App
import com.bumptech.glide.Glide
import timber.log.Timber

class WalkthroughAppLockAdapter(
    private val clickListener: AppCardClickHandler,
    private val appInfoList: List<Any>,
    private val placement: AdPlacement2,
    val hostFragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Any>()
    private val lockStore: ShieldPreferences
    /**
     * Maps package name to App for tiles bound while locked under the WALKTHROUGH placement; a
     * rebind replaces the entry and keeps its first insertion order.
     */
    private val lockedApps = LinkedHashMap<String, App>()

    init {
        // requireContext throws if the fragment is not attached when the adapter is built.
        val ctx = hostFragment.requireContext()
        // Creates the shared instance once (double-checked locking)
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(ctx)
                }
            }
        }
        lockStore = ShieldPreferences.instance!!
        // Diffs the empty starting list against a copy of appInfoList; items is replaced before
        // the dispatch, so the adapter count already matches the inserts it reports.
        val oldItems = items
        val newItems = ArrayList<Any>(appInfoList)
        val diffResult = DiffUtil.calculateDiff(
            app.adapter.ItemDiffCallback(oldItems, newItems, 1)
        )
        items = newItems
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Scans items in order and returns only App entries flagged as locked; headers are skipped and
     * lockedApps is not read.
     */
    fun getLockedApps(): ArrayList<Any> {
        val result = ArrayList<Any>()
        for (item in items) {
            if (item is App && item.isLocked) {
                result.add(item)
            }
        }
        return result
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any entry that is not an App is treated as a header row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is App) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val h = holder as WalkthroughAppLockViewHolder
            val app = items.getOrNull(position) as? App ?: return
            val b = h.binding
            b.setApp(app)
            b.title.text = app.name
            b.setModel(clickListener)

            // A package that cannot be resolved, such as one no longer installed, is logged and
            // leaves the icon null.
            val icon = try {
                h.itemView.context.packageManager.getApplicationIcon(app.packageName)
            } catch (e: Exception) {
                Timber.h(e, "WalkthroughAppLockAdapter: icon load failed for %s", app.packageName)
                null
            }

            val owner = h.adapter
            // Glide is bound to the fragment only while it is alive; otherwise the drawable is set
            // directly, so no request starts against a detached fragment.
            if (isHostAlive(owner)) {
                Glide.with(owner.hostFragment).load(icon).into(b.icon)
            } else {
                b.icon.setImageDrawable(icon)
            }

            if (placement.location == AdPlacement2.WALKTHROUGH.location && app.isLocked) {
                owner.lockedApps[app.packageName] = app
            }

            // The global all-locked setting shows every tile as locked even when app.isLocked is
            // false; SRC_IN tints only the icon's shape.
            if (app.isLocked || owner.lockStore.isAllAppsLocked()) {
                b.badge.setImageResource(DrawableResources.ic_lock_blue_24dp)
                b.badge.setColorFilter(
                    ContextCompat.getColor(b.root.context, ColorResIds.shield_blue),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                b.badge.setImageResource(DrawableResources.ic_lock_open_24dp)
                b.badge.setColorFilter(
                    ContextCompat.getColor(b.root.context, ColorResIds.greyish),
                    PorterDuff.Mode.SRC_IN
                )
            }
            b.executePendingBindings()
        } else {
            // Header rows bind only when the entry is an AppHeader.
            val h = holder as TitleViewHolder
            val header = items.getOrNull(position) as? AppHeader ?: return
            h.binding.titleView.text = header.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            val binding: AppTileBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.item_app_lock_view_a,
                parent, false
            )
            WalkthroughAppLockViewHolder(this, binding)
        } else {
            TitleViewHolder.create(parent)
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The drawable is always dropped, but the Glide request is cleared only while the host is
        // alive, matching the bind path.
        when (holder) {
            is WalkthroughAppLockViewHolder -> {
                val b = holder.binding
                b.icon.setImageDrawable(null)
                if (isHostAlive(holder.adapter)) {
                    Glide.with(holder.adapter.hostFragment).clear(b.icon)
                }
            }
        }
    }

    companion object {
        // True while the host fragment is attached and its activity is not finishing or destroyed
        fun isHostAlive(adapter: WalkthroughAppLockAdapter): Boolean {
            val f = adapter.hostFragment
            if (!f.isAdded || f.view == null) return false
            if (f.activity?.isFinishing == true || f.activity?.isDestroyed == true) return false
            return true
        }
    }
}
