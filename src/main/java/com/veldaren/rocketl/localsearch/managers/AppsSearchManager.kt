/*
 * Returns an AppItem for each launcher app whose title begins with the query, ignoring case; with
 * no app list the result is empty.
 */
package com.veldaren.rocketl.localsearch.managers

import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.localsearch.model.AppItem

open class AppsSearchManager {
    fun searchApps(query: String): List<AppItem> {
        val items = arrayListOf<AppItem>()
        (LauncherApp.application as? LauncherApp)?.appInfoList?.forEach {
            // An empty query matches every app.
            if(it.title.startsWith(query.toLowerCase(), true))
                items.add(AppItem(it))
        }
        return items
    }
}
