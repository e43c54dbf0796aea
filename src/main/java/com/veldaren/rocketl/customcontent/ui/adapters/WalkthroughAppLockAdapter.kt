/*
 * Shows a walkthrough list that mixes app rows and section headers, each app row with its name,
 * icon and lock icon. setItemsList replaces the whole list and redraws it, and getItemViewType
 * chooses between row kinds by each item's runtime type. While an app row is bound, its icon is
 * looked up in appInfoList by package name, and in the walkthrough placement locked apps are
 * gathered into itemsToLock. getLockedApps scans the current list instead.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.customcontent.data.models.AppItem
import com.veldaren.rocketl.customcontent.ui.clicklisteners.LockAppClickListener
import com.veldaren.rocketl.customcontent.ui.viewholders.AppsHeaderViewHolder
import com.veldaren.rocketl.databinding.ItemAppLockViewABinding

class WalkthroughAppLockAdapter(
    private val lockAppClickListener: LockAppClickListener?,
    private val appInfoList: List<AppInfo>,
    private val placement: Placement,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<AppItem> = ArrayList()
    /**
     * Filled only as app rows are bound and keyed by package name, so binding the same app again
     * does not add a second entry; nothing here removes entries.
     */
    var itemsToLock: LinkedHashMap<String, App> = LinkedHashMap()
        private set
    /**
     * Its isLockAll flag is read on every app bind to pick the lock icon.
     */
    private var shieldPref = ShieldPreferenceManager.getInstance(context)

    // view type 0 is an app row, 1 is a header
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 is returned for App items and 1 for anything else, matching getItemViewType.
        return if (viewType == 0)
            AppsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_app_lock_view_a,
                    parent,
                    false
                )
            )
        else AppsHeaderViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as AppsViewHolder).bind(
                items[position] as App,
                appInfoList,
                lockAppClickListener,
                placement
            )
        } else {
            (holder as AppsHeaderViewHolder).bind(items[position] as AppHeader)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is App) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemsList(appItems: List<AppItem>) {
        // The list is stored by reference rather than copied, so later changes by the caller show
        // up in the adapter.
        items = appItems as MutableList<AppItem>
        // update the view
        notifyDataSetChanged()
    }

    /**
     * Unlike itemsToLock, this covers every App in the list, including rows never bound, and skips
     * headers.
     */
    fun getLockedApps(): List<App> {
        val lockedApps = ArrayList<App>()
        for (item in items) {
            if (item is App && item.isLocked) {
                lockedApps.add(item)
            }
        }
        return lockedApps
    }

    inner class AppsViewHolder(val binding: ItemAppLockViewABinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            app: App,
            appInfoList: List<AppInfo>,
            lockAppClickListener: LockAppClickListener?,
            placement: Placement
        ) {
            binding.app = app
            binding.appName.text = app.name
            binding.lockClickListener = lockAppClickListener
            val componentInfoList = ArrayList<AppInfo>()
            // Gathers every AppInfo whose component has the app's package, and only the first
            // match supplies the icon; with no match the load gets null.
            appInfoList.map {
                if (app.packageName == it.componentName.packageName) {
                    componentInfoList.add(it)
                }
            }
            val components = componentInfoList.getOrNull(0)

            Glide.with(binding.root)
                .load(components?.iconBitmap)
                .into(binding.appIcon)

            // Only the walkthrough placement collects apps here.
            if (placement.location == Placement.WALKTHROUGH.location && app.isLocked) {
                itemsToLock[app.packageName] = app
            }

            // The open grey lock appears only when the app is unlocked and lock-all is off, so
            // with lock-all on every row shows the blue lock whatever its isLocked value.
            if (!app.isLocked && !shieldPref.isLockAll) {
                binding.appIconLock.setImageResource(R.drawable.ic_lock_open_24dp)
                binding.appIconLock.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.greyish
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.appIconLock.setImageResource(R.drawable.ic_lock_blue_24dp)
                binding.appIconLock.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.shield_lock
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // Applies the pending data-binding changes for app and listener immediately, before
            // this row is drawn.
            binding.executePendingBindings()
        }

    }


}
