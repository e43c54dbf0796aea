package com.dravirio.home.util

import android.content.Context

/** What must hold at start before the ad networks are set up: the user's consent allows ads. */
object StartupChecks {
    @JvmStatic
    fun passes(context: Context): Boolean = ConsentManager.canRequestAds(context)
}
