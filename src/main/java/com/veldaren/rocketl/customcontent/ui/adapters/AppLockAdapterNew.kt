/*
 * Shows a mixed app-lock list of app rows, section headers and native ads, each held as a
 * MultiViewItem. getItemViewType picks a view type from the class of the item's content,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it according to the
 * holder's class. App rows also get the installed-app list, placement string, fragment, its
 * context and the view model. Lists are submitted through ListAdapter and compared with DIFF_UTIL.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.customcontent.data.models.MultiViewItem
import com.veldaren.rocketl.customcontent.ui.viewholders.AppsHeaderViewHolder
import com.veldaren.rocketl.customcontent.ui.viewholders.AppsViewHolder
import com.veldaren.rocketl.customcontent.ui.viewholders.NativeAdViewHolder
import com.veldaren.rocketl.customcontent.ui.viewmodels.AppLockViewModel
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

class AppLockAdapterNew(
    private val appInfoList: List<AppInfo>,
    private val placement: String,
    private val fragment: Fragment,
    private val viewModel: AppLockViewModel
) : ListAdapter<MultiViewItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Items match by MultiViewItem equality; matched items keep their row when their content
         * objects are equal.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MultiViewItem>() {
            override fun areItemsTheSame(oldItem: MultiViewItem, newItem: MultiViewItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MultiViewItem,
                newItem: MultiViewItem
            ): Boolean {
                return oldItem.content == newItem.content
            }
        }
    }

    // View types: 1 = app row, 2 = header, 3 = native ad
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types also get a native-ad holder, matching the fallback in
        // getItemViewType.
        return when (viewType) {
            1 -> {
                AppsViewHolder.from(parent)
            }
            2 -> {
                AppsHeaderViewHolder.from(parent)
            }
            3 -> {
                NativeAdViewHolder.from(parent)
            }
            else -> {
                NativeAdViewHolder.from(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = super.getItem(position)
        // Content that is neither App, AppHeader nor AdpNativeUnit is still typed 3, so it is
        // bound as an ad and cast to AdpNativeUnit.
        return when (item.content) {
            is App -> {
                1
            }
            is AppHeader -> {
                2
            }
            is AdpNativeUnit -> {
                3
            }
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, which follows from the view type chosen for this
        // position.
        when (holder) {
            is AppsHeaderViewHolder -> {
                val appHeader = getItem(position).content as AppHeader
                holder.bind(appHeader)
            }
            is AppsViewHolder -> {
                val item = getItem(position)
                // App rows receive the whole installed-app list plus the fragment and its context,
                // which may be null once the fragment is detached.
                holder.bind(item, appInfoList, placement, fragment.context, viewModel, fragment)
            }
            is NativeAdViewHolder -> {
                val nativeAd = getItem(position).content as AdpNativeUnit
                holder.bind(nativeAd)
            }
        }
    }
}
