/*
 * Wraps one AppInfo as a SearchFeedItem for search results.
 */
package com.veldaren.rocketl.localsearch.model

import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.localsearch.base.SearchFeedItem

class AppItem (val app: AppInfo): SearchFeedItem
