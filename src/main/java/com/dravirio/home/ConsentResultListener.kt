package com.dravirio.home

import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.ConsentCallback
import com.dravirio.home.shield.ui.fragments.HomeFragment

/**
 * Told the data-safety consent answer for the screen that asked; [kind] says which: 3 the
 * antivirus scanner starts its scan, 4 the shield home refreshes its status, as each does when the
 * consent was already given.
 */
class ConsentResultListener(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @Suppress("UNUSED_PARAMETER") ignored: Boolean,
    @JvmField val kind: Int,
) : ConsentCallback {

    override fun onConsentAccepted() {
        when (kind) {
            3 -> (target as AntivirusScannerFragment).let { if (it.context != null) it.startScan() }
            4 -> (target as HomeFragment).let { if (it.context != null) HomeFragment.refreshStatusAsync(it) }
        }
    }

    override fun hide() {}
}
