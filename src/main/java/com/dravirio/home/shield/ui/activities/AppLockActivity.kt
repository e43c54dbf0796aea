/*
 * Hosts the app lock screen. Placement comes from the launch intent; it drives entry-point
 * analytics and is passed to an AppLockFragment. Overlay permission results go to OverlayManager,
 * and finishing returns to the launcher's shield view when the screen was opened from the
 * antivirus view.
 */
package com.dravirio.home.shield.ui.activities

import android.content.Intent
import android.os.Bundle
import app.ads.AdPlacement2
import app.shield.base.StartupActivity
import com.dravirio.home.MainLauncher
import com.dravirio.home.ResourceIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.windowalert.OverlayManager
import com.google.firebase.analytics.FirebaseAnalytics

class AppLockActivity : StartupActivity() {

    override fun finish() {
        super.finish()
        // Only the shield antivirus view placement triggers the relaunch; every other placement
        // simply finishes.
        if(placement == AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location) {
            val launchIntent = Intent(this@AppLockActivity, MainLauncher::class.java).apply {
                action = "com.applock.launcher.action.VIEW_SHIELD"
            }
            startActivity(launchIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with the app lock placement, whatever its result code, so
        // OverlayManager decides from the request code alone.
        OverlayManager.getInstance().onPermissionResult(requestCode, AdPlacement2.APP_LOCK_VIEW.location)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // A missing extra becomes an empty string, which matches no branch below.
        this.placement = intent.getStringExtra("placement") ?: ""
        className = "AppLockActivity"

        val placement = this.placement
                when (this.placement) {
                    AdPlacement2.PUSH_NOTIFICATION.location -> {
                        AnalyticsUtils.trackEventWithOptions("lock_apps_notification_opened")
                        FirebaseAnalytics.getInstance(this).b(null, "lock_apps_notification_opened")
                    }
                    AdPlacement2.APP_SHORTCUTS.location -> {
                        AnalyticsUtils.trackEventWithOptions("app_lock_app_shortcut_opened")
                        FirebaseAnalytics.getInstance(this).b(null, "app_lock_app_shortcut_opened")
                    }
                }


        val fragment = AppLockFragment().apply {
                    var bundle = Bundle()

                    bundle.putString("placement", placement)
                    arguments = bundle
                }

        // The fragment is created before the base onCreate, but it is only attached after the
        // content view exists.
        super.onCreate(savedInstanceState)


        setContentView(LayoutIds.activity_app_lock)

        val fragmentManager = supportFragmentManager
        // Adding only on a fresh start prevents a second fragment after recreation, when the
        // restored one is reused.
        if (savedInstanceState == null) fragmentManager.beginTransaction().apply {
            this.add(ResourceIds.app_lock_layout, fragment, "app_lock_fragment")
        }.commitAllowingStateLoss()
    }
}
