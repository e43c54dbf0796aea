/*
 * Entry point for the my-apps home icon. It logs a click event, opens MainLauncher with the
 * VIEW_SHIELD action, and finishes immediately, so the only visible result is the shield screen.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.util.Utils

// This class is to track analytics for the my apps home icon
class DummyShieldIconActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.trackEvent("my_apps_home_icon_clicked")
        val intent: Intent = Intent(this, MainLauncher::class.java)
        intent.action = "com.applock.launcher.action.VIEW_SHIELD"
        startActivity(intent)
        // Finishing here means pressing back does not return to this blank activity.
        finish()
    }
}
