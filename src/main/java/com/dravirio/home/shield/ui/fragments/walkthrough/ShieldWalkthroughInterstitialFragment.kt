package com.dravirio.home.shield.ui.fragments.walkthrough

import ads.interstitial.ShieldPreferences
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ads.AdPlacement2
import app.ads.manager.AdManager

/**
 * Walkthrough step that shows the interstitial and then advances the parent walkthrough.
 */
class ShieldWalkthroughInterstitialFragment : ShieldWalkthroughComponentDialogFragment() {

    private var adManager: AdManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Make sure the shared shield preferences exist.
        if (ShieldPreferences.instance == null) {
            // Creates the shared singleton under a lock if no earlier screen has done so.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        ShieldPreferences.instance!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the attached context to be an Activity; otherwise the cast throws.
        adManager = AdManager(context as Activity, AdPlacement2.WALKTHROUGH, null)
    }

    override fun onResume() {
        super.onResume()
        // The parent is advanced right after showAd, on the first resume, and only if the parent is a
        // ShieldWalkthroughFragment. Back from the ad before the next step replaces this one, it
        // is not advanced again.
        adManager?.apply {
            showAd()
            (parentFragment as? ShieldWalkthroughFragment)?.advanceStatus()
        }
        adManager = null
    }
}
