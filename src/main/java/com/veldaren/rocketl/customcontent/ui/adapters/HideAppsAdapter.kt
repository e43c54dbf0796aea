/*
 * Shows the hide-apps list of apps and headers, inserting native ad rows every adPos positions
 * once any ads are loaded. Adapter positions are mapped back to list indices by subtracting the ad
 * rows before them, and getItemCount adds those rows. The ad row positions are recomputed whenever
 * the items or the ads change. A shared counter hands out the loaded ads in turn as ad rows are
 * bound.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.customcontent.data.models.AppItem
import com.veldaren.rocketl.customcontent.ui.clicklisteners.HideAppsClickListener
import com.veldaren.rocketl.customcontent.ui.viewholders.AdpAdViewHolder
import com.veldaren.rocketl.customcontent.ui.viewholders.AppsHeaderViewHolder
import com.veldaren.rocketl.customcontent.ui.viewholders.HideAppsViewHolder
import com.rm.adsconfig.adp.nativead.AdpNativeUnit

class HideAppsAdapter(
    private val hideAppsClickListener: HideAppsClickListener,
    private val appInfoList: List<AppInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only apps and headers; ad rows are never stored here.
     */
    private var items = mutableListOf<AppItem>()

    /**
     * Index of the next ad to bind; it wraps to 0 when it passes the end of nativeAds.
     */
    private var adBindCounter = 0
    private val nativeAds = mutableListOf<Any>()
    /**
     * Adapter positions that show ads, rebuilt by getNativeAdRows.
     */
    private var adListPosition = listOf<Int>()
    private var adPos = 6

    private val experimentManager = LauncherAppState.getInstance().experimentManager

    init {
        val shieldAppLockNativeAdpAdFrequency =
            experimentManager.shieldAppLockNativeAdpAdFrequency
        // An experiment value above 1 replaces the default of 6; 1 or less keeps 6.
        adPos = if (shieldAppLockNativeAdpAdFrequency > 1) {
            shieldAppLockNativeAdpAdFrequency
        } else {
            6
        }
    }

    // View types: 0 = app row, 1 = native ad, 2 = header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HideAppsViewHolder.from(parent)
            }
            2 -> {
                AppsHeaderViewHolder.from(parent)
            }
            else -> {
                AdpAdViewHolder.from(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts to the holder type that onCreateViewHolder built for the same view
        // type.
        when (getItemViewType(position)) {
            0 -> {
                (holder as HideAppsViewHolder).bind(
                    items[getAdAwarePosition(position)] as App,
                    appInfoList,
                    hideAppsClickListener
                )
            }
            2 -> {
                (holder as AppsHeaderViewHolder).bind(items[getAdAwarePosition(position)] as AppHeader)
            }
            else -> {
                // This branch is reached only when nativeAds is non-empty, so nativeAds[0] exists;
                // with 2 ads, successive ad rows get ads 0, 1, 0, 1.
                var size = nativeAds.size
                var ad: Any
                // Cycle through the loaded ads, starting over when the counter runs past the end
                if (adBindCounter >= 0 && adBindCounter < size) {
                    ad = nativeAds[adBindCounter]
                } else {
                    adBindCounter = 0
                    ad = nativeAds[0]
                }
                adBindCounter++
                (holder as AdpAdViewHolder).bind(ad as AdpNativeUnit)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An ad row is any position in adListPosition, but only while ads are loaded; the counter
        // is brought back into range here as well.
        return if (hasNativeAds() && adListPosition.contains(position)) {
            val size = nativeAds.size
            if (adBindCounter >= 0 && adBindCounter < size) {
            } else {
                adBindCounter = 0
            }
            1
        } else {
            val item = items[getAdAwarePosition(position)]
            when (item) {
                is App -> {
                    0
                }
                is AppHeader -> {
                    2
                }
                else -> {
                    0
                }
            }
        }
    }

    private fun getAdAwarePosition(position: Int): Int {
        return if (hasNativeAds()) {
            // With adPos 6, ads sit at positions 0, 6, 12: position 1 maps to item 0, 5 to item 4,
            // 7 to item 5 and 11 to item 9.
            position - (position / adPos) - 1
        } else {
            position
        }
    }

    override fun getItemCount(): Int {
        val size = items.size
        return if (hasNativeAds()) {
            // With adPos 6 and 10 items, the count is 10 + 10/5 + 1 = 13, which leaves room for
            // ads at 0, 6 and 12.
            size + ((size / (adPos - 1)) + 1)
        } else {
            size
        }
    }

    fun setItemsList(appItems: List<AppItem>) {
        this.items = appItems as MutableList<AppItem>
        // Must run after items is set, because the ad rows are computed from itemCount.
        getNativeAdRows()
        notifyDataSetChanged()
    }

    fun insertAdpNativeAds(ads: List<AdpNativeUnit>) {
        nativeAds.clear()
        nativeAds.addAll(ads)
        // Recomputed after the ads change, since itemCount only adds ad rows when nativeAds is
        // non-empty.
        getNativeAdRows()
        adBindCounter = 0
        notifyDataSetChanged()
    }

    private fun getNativeAdRows(): List<Int> {
        val list = mutableListOf<Int>()
        // The loop runs through itemCount inclusive and takes every multiple of adPos, so position
        // 0 is always an ad row.
        val count = itemCount
        for (i in 0..count) {
            if (i % adPos == 0) {
                list.add(i)
            }
        }
        return list.apply { adListPosition = this }
    }

    private fun hasNativeAds(): Boolean {
        return nativeAds.isNotEmpty()
    }
}
