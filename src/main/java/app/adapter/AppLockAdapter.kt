/*
 * Shows one list that mixes app rows, section headers and native ad rows, choosing the row kind
 * from the type of each item's content. App rows show the name, an icon matched by package name
 * from the given app list, and an open or closed lock. A tap on an app row goes to a
 * LockAllClickListener. Ad rows build a NativeAdManager on every bind and stamp the holder with a
 * bind time and position before asking for an ad. Recycling an ad row clears that stamp, the ad
 * views and the unit.
 */
package app.adapter

import ads.interstitial.NativeAdType
import ads.interstitial.NativeAdManager
import ads.interstitial.ShieldPreferences
import ads.nativeui.AppLockViewHolder
import ads.nativeui.LockAllClickListener
import ads.nativeui.NativeAdViewHolder
import ads.nativeui.TitleViewHolder
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdPlacement2
import app.databinding.AppItemBindingBase
import app.home.flows.AppLockViewModel
import app.security.AppHeader
import app.security.MultiViewItem
import app.security.ScrollDirection
import app.walkthrough.adapter.DiffItemCallback
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.AppInfo
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.bumptech.glide.Glide
import callbacks.NativeAdListener

class AppLockAdapter(
    private val appInfoList: List<AppInfo>,
    private val placement: String,
    val fragment: AppLockFragment,
    private val viewModel: AppLockViewModel,
    private val context: AppLockFragment,
    private val uiScope: LifecycleCoroutineScope
) : ListAdapter<MultiViewItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = DiffItemCallback<MultiViewItem>(2)
    }

    /**
     * App maps to 1, AppHeader to 2 and AdpNativeUnit to 3. Any other content also maps to 3, so
     * it gets an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val content = item.content
        return when {
            content is App -> 1
            content is AppHeader -> 2
            content is AdpNativeUnit -> 3
            else -> 3
        }
    }

    /**
     * These cases must match the numbers from getItemViewType. An unknown type falls back to an ad
     * holder, the same as type 3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: AppItemBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_app_lock_view, parent, false
                )
                AppLockViewHolder(binding, this)
            }

            2 -> {
                TitleViewHolder.create(parent)
            }

            3 -> {
                NativeAdViewHolder.create(parent)
            }

            else -> {
                NativeAdViewHolder.create(parent)
            }
        }
    }

    /**
     * Dispatches on the holder class built for the view type. Each branch can therefore cast the
     * item's content to the type that chose that view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position)
                holder.binding.titleView.text = (item.content as AppHeader).title
            }

            is AppLockViewHolder -> {
                val item = getItem(position)
                val context = fragment.context
                val appInfo = item.content as App

                holder.binding.appName.text = appInfo.name
                // Takes the first entry of the constructor's list with a matching package. When
                // none matches, the icon is null.
                var appInfoList =
                    this.appInfoList.filter { it.componentName.packageName == appInfo.packageName }
                val appInfoWithIcon =
                    appInfoList.getOrNull(0)
                Glide.with(holder.binding.root)
                    .load(appInfoWithIcon?.icon)
                    .into(holder.binding.appIcon)

                val preferencesContext = holder.binding.root.context
                // create the shared instance once, guarded by the class lock
                if (ShieldPreferences.instance == null) {
                    synchronized(ShieldPreferences::class.java) {
                        if (ShieldPreferences.instance == null) {
                            ShieldPreferences.instance = ShieldPreferences(preferencesContext)
                        }
                    }
                }
                var preferences = ShieldPreferences.instance!!
                // The open lock shows only when the app is unlocked and new apps are not set to be
                // locked. For example, isLocked false with shouldLockNewApps true shows the
                // outline lock.
                holder.binding.appLockBtn.setImageDrawable(if (!appInfo.isLocked && !preferences.shouldLockNewApps()) {
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        DrawableResources.ic_lock_open_24dp
                    )
                } else {
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        DrawableResources.ic_lock_outline_24dp
                    )
                })

                // A tap anywhere on the row passes the holder, the fragment and its context, the
                // view model, the placement and the app to the listener.
                holder.binding.rootLayout.setOnClickListener(
                    LockAllClickListener(
                        holder, fragment, context,
                        viewModel, placement, appInfo
                    )
                )

                // Applies pending data binding changes now instead of at the next frame, so the
                // row is laid out with its new contents.
                holder.binding.executePendingBindings()
            }

            is NativeAdViewHolder -> {
                /* ---------- carry data ---------- */
                val nativeUnit = getItem(position).content as AdpNativeUnit
                // Every bind stores a fresh nanoTime stamp on the holder and gives the same value
                // to the listener. This lets a stamp from an earlier bind be told apart from the
                // current one.
                val boundTimestamp = System.nanoTime()
                holder.boundTimestamp = boundTimestamp
                if (holder.nativeUnit != null) {
                    holder.nativeUnit = null
                }
                holder.nativeUnit = nativeUnit

                /* ---------- prepare manager ---------- */
                val applicationContext = LauncherApp.instance.applicationContext
                val context = holder.binding.root.context
                val activity = context as? Activity
                // A new manager is made on each bind for the APP_LOCK_VIEW placement as a native
                // banner. Activity is null when the view's context is not an Activity.
                val nativeAdManager = NativeAdManager(
                    applicationContext!!,
                    AdPlacement2.APP_LOCK_VIEW,
                    NativeAdType.NativeBanner
                ).apply {
                    setActivity(activity)
                }

                nativeAdManager.callback = NativeAdListener(uiScope, boundTimestamp, holder, applicationContext)

                // Compares the holder's previous position with this one. Previous 5 and now 3
                // gives SCROLL_FORWARD, previous 3 and now 5 gives SCROLL_BACKWARD, and equal
                // positions give INITIAL.
                val scroll = when {
                    holder.boundPosition > position -> ScrollDirection.SCROLL_FORWARD
                    holder.boundPosition < position -> ScrollDirection.SCROLL_BACKWARD
                    else -> ScrollDirection.INITIAL
                }
                // Saved before the request so that the next bind of this holder compares against
                // this position.
                holder.boundPosition = position
                nativeAdManager.showAdAtPosition(position, scroll)
            }
        }
    }
    /**
     * Clears the stamp, the ad container's child views and the unit, so the reused holder carries
     * nothing from the ad it showed before.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NativeAdViewHolder) {
            holder.boundTimestamp = 0
            holder.binding.applovinMainNativeAdView.removeAllViews()
            holder.nativeUnit = null
        }
    }

}
