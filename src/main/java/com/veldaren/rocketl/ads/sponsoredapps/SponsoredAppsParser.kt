/*
 * Maps each marketplace tile, in order, to a sponsored app entry holding its name, icon address
 * and a view intent for its click URL.
 */
package com.veldaren.rocketl.ads.sponsoredapps

import android.content.Intent
import android.net.Uri

import com.veldaren.rocketl.AppInfo
import com.rm.adsconfig.adp.marketplacetiles.MarketplaceTile

/**
 *
 * This class turns Marketplace tiles into app entries for use with sponsored apps
 *
 */
object SponsoredAppsParser {

    fun parseAppInfoList(tiles: List<MarketplaceTile>): List<AppInfo> {
        val sponsoredAppList = tiles.map { tile ->
            val sponsoredApp = AppInfo()
            sponsoredApp.title = tile.name
            sponsoredApp.iconUrl = tile.imageUrl?.let { if (it.startsWith("http")) it else "http:$it" }
            sponsoredApp.sponsored = true
            sponsoredApp.intent = Intent(Intent.ACTION_VIEW, Uri.parse(tile.clickUrl))
            tile.impressionUrl
            sponsoredApp
        }

        return sponsoredAppList
    }
}
