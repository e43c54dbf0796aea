/*
 * Hosts the app-lock fragment. It records the entry placement and logs analytics for
 * push-notification and shortcut entries. It forwards activity results to WindowAlertManager. When
 * the screen was opened from the shield antivirus view, finishing it relaunches MainLauncher on
 * the shield screen.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.content.Intent
import android.os.Bundle
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.ui.fragments.AppLockFragment
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlertManager

class AppLockActivity : AppOpenActivity() {
    /**
     * The activity finishes first. Then, only for the SHIELD_ANTIVIRUS_VIEW placement,
     * MainLauncher is started with the VIEW_SHIELD action, which returns the user to the shield
     * screen.
     */
    override fun finish() {
        super.finish()
        if (placement == Placement.SHIELD_ANTIVIRUS_VIEW.location) {
            val intent: Intent = Intent(this, MainLauncher::class.java)
            intent.action = "com.applock.launcher.action.VIEW_SHIELD"
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // placement is set before super.onCreate so the base class's app_open event carries it.
        placement = intent.getStringExtra("placement").orEmpty()
        className = javaClass.simpleName
        if (placement == Placement.PUSH_NOTIFICATION.location) {
            // Unlike the antivirus screen, these events are tracked without the placement
            // argument.
            Utils.trackEvent("lock_apps_notification_opened")
            FirebaseAnalytics.getInstance(this).logEvent("lock_apps_notification_opened", null)
        } else if (placement == Placement.APP_SHORTCUTS.location) {
            Utils.trackEvent("app_lock_app_shortcut_opened")
            FirebaseAnalytics.getInstance(this).logEvent("app_lock_app_shortcut_opened", null)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_app_lock)

        // There is no savedInstanceState check, so a recreated activity replaces the restored
        // fragment with a new one.
        val fragment: AppLockFragment = AppLockFragment.create(placement)

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.app_lock_layout, fragment, "app_lock_fragment")
        ft.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are always reported under APP_LOCK_VIEW, whatever placement opened this
        // activity.
        WindowAlertManager.getInstance().onActivityResult(requestCode, resultCode, data, Placement.APP_LOCK_VIEW.location)
    }
}
