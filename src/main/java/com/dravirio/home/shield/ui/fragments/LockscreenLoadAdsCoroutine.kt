/*
 * Requests one native ad for the fragment's location, with results handled by
 * LockscreenAdsCallback.
 */
package com.dravirio.home.shield.ui.fragments

import java.util.HashMap

suspend fun loadLockscreenAds(fragment: LockscreenThemeFragment, params: HashMap<String, String>) {
    fragment.adManager.loadAds(
        fragment.location,
        1,
        null,
        params,
        LockscreenAdsCallback(fragment)
    )
}
