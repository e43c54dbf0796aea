package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.AppInfo
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the icons of up to the first 30 apps in the scan image view, one every 250 ms.
 */
class ThumbnailLoader(
    private val fragment: AntivirusScannerFragment,
    private val appList: ArrayList<AppInfo>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding ?: return
        val scanIcon = binding.scannerLoadingLayout.imageView
        // Each icon replaces the previous one in the same view; with fewer than 30 apps the loop
        // ends early.
        for (appInfo in appList.take(30)) {
            Glide.with(fragment)
                .load(appInfo.icon)
                .override(96, 96)
                .into(scanIcon)
            // The delay is a suspension point, so cancelling the scope stops the cycle between
            // icons.
            delay(250)
        }
    }
}
