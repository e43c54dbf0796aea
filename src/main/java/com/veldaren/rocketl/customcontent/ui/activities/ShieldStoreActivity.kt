/*
 * Hosts a ShieldStoreFragment built from the "placement" extra, or an empty string if the extra is
 * absent. When the placement is the home-screen location, the same event is logged to the
 * project's tracking helper and to Firebase Analytics. The fragment is placed with replace and
 * commitAllowingStateLoss, and saved state is not checked, so recreation installs a fresh
 * fragment.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.fragments.ShieldStoreFragment
import com.veldaren.rocketl.util.Utils

class ShieldStoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shield_store)

        val className = intent.getStringExtra("placement")?: ""
        val storeFragment = ShieldStoreFragment.create(className)
        if (className == Placement.SHIELD_HOMESCREEN_PLACEMENT.location) {
            Utils.trackEvent("shield_store_home_clicked", className)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("shield_store_home_clicked", null)
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.store_container, storeFragment, "shield_store_fragment")
            commitAllowingStateLoss()
        }
    }
}
