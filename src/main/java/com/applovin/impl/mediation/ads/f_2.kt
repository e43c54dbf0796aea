package com.applovin.impl.mediation.ads

import com.dravirio.home.shield.ui.fragments.HomeFragment

// Runnables posted to views; [kind] selects the step. Kind 11: the shield home, posted after it
// resumes, counts as on screen and starts its ad load when ready.
class f_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                val fragment = target as HomeFragment
                fragment.isScreenActive = true
                fragment.startScanIfReady()
            }
        }
    }
}
